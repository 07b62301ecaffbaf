/*
 * Stateless singleton that maps a SourcesResponse to its venue list for RxJava map calls;
 * getInstance returns it as a raw Func1, so callers need no cast.
 */
package io.loop.data.repository;

import java.util.List;

import io.loop.data.network.response.SourcesResponse;
import io.loop.domain.model.Venue;

import rx.functions.Func1;

final class CollectionVenuesMapper implements Func1<SourcesResponse, List<Venue>> {

    private static final CollectionVenuesMapper INSTANCE = new CollectionVenuesMapper();

    private CollectionVenuesMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Venue> call(SourcesResponse listResource) {
        return listResource.getSources();
    }
}
