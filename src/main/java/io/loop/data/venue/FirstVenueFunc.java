/*
 * Shared stateless Func1 that turns a single-source response into its first Venue through
 * NetworkVenueRepository.firstVenue; it yields null when the source list is missing or empty.
 */
package io.loop.data.venue;

import io.loop.data.network.response.SourcesResponse;
import io.loop.domain.model.Venue;

import rx.functions.Func1;

/**
 * Extracts the first Venue from a SourcesResponse.
 *
 */
final class FirstVenueFunc implements Func1<SourcesResponse, Venue> {

    private static final FirstVenueFunc INSTANCE = new FirstVenueFunc();

    private FirstVenueFunc() {}

    public static Func1<SourcesResponse, Venue> get() {
        return INSTANCE;
    }

    @Override
    public Venue call(final SourcesResponse response) {
        return NetworkVenueRepository.firstVenue(response);
    }
}
