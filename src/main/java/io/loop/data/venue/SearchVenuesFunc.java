/*
 * Shared stateless Func1 that searchItems uses to return a search response's source list
 * unchanged; no null check is made, so whatever getSources returns passes straight through to the
 * caller.
 */
package io.loop.data.venue;

import io.loop.data.network.response.SourcesResponse;
import io.loop.domain.model.Venue;

import java.util.List;

import rx.functions.Func1;

/**
 * Converts a single SourcesResponse into a list of Venue models.
 *
 */
final class SearchVenuesFunc implements Func1<SourcesResponse, List<Venue>> {

    private static final SearchVenuesFunc INSTANCE = new SearchVenuesFunc();

    private SearchVenuesFunc() {}

    public static Func1<SourcesResponse, List<Venue>> get() {
        return INSTANCE;
    }

    @Override
    public List<Venue> call(final SourcesResponse response) {
        return response.getSources();
    }
}
