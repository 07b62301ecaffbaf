package io.loop.data.venue;

import io.loop.data.network.response.SourcesResponse;
import io.loop.domain.model.Venue;

import rx.functions.Func1;

/**
 * Extracts the first Venue from a SourcesResponse.
 *
 */
final class UnfollowedVenueFunc implements Func1<SourcesResponse, Venue> {

    /**
     * A single shared instance. It holds no state, so it can be reused across subscriptions.
     */
    private static final UnfollowedVenueFunc INSTANCE = new UnfollowedVenueFunc();

    /**
     * Differs from FollowedVenueFunc only in calling unfollowedVenue, so keep the two in step when
     * changing either.
     */
    private UnfollowedVenueFunc() {}

    /**
     * Always returns the same instance.
     */
    public static Func1<SourcesResponse, Venue> get() {
        return INSTANCE;
    }

    @Override
    public Venue call(final SourcesResponse response) {
        // Delegates to unfollowedVenue. The result is null when the response's source list is
        // missing or empty.
        return NetworkVenueRepository.unfollowedVenue(response);
    }
}
