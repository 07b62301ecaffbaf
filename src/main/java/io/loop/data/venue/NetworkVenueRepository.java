package io.loop.data.venue;

import io.loop.data.network.response.SourcesResponse;
import io.loop.data.network.service.FeedService;
import io.loop.domain.cache.storage.StorageService;
import io.loop.domain.model.Venue;

import java.util.List;

import rx.Observable;

/**
 * {@link StorageService} for retrieving venue data from the network.
 *
 */
public class NetworkVenueRepository implements StorageService {

    private final FeedService api;

    /**
     * Package-private, so instances are built by NetworkVenueRepositoryProvider, which supplies
     * the FeedService.
     */
    NetworkVenueRepository(final FeedService api) {
        this.api = api;
    }

    @Override
    public Observable<List<Venue>> getPage(final int offset, final int limit) {
        // The service takes the offset first and the limit second, in the same order as
        // this method's parameters.
        return api.getSources(offset, limit)
                .map(PagedVenuesFunc.get());
    }

    /**
     * The parameters arrive in the same order as getPage's.
     */
    @Override
    public Observable<List<Venue>> getFollowedVenues(int pageNum, int sourcesPerPage) {
        // Paging arguments are not used; the whole feed is requested
        return api.getFeed()
                .map(AllVenuesFunc.get());
    }

    @Override
    public Observable<List<Venue>> searchItems(final String query, final int offset,
            final int limit) {
        return api.searchSources(query, offset, limit)
                .map(SearchVenuesFunc.get());
    }

    @Override
    public Observable<Venue> getItem(String venueSlug) {
        return api.getSource(venueSlug)
                .map(FirstVenueFunc.get());
    }

    /**
     * Returns null instead of failing when the response has no source list or an empty one. When
     * there are several sources, only the first is kept.
     */
    static Venue firstVenue(final SourcesResponse response) {
        final List<Venue> venues = response.getSources();

        return venues != null && !venues.isEmpty() ? venues.get(0) : null;
    }

    @Override
    public Observable<Venue> followVenue(String venueId) {
        return api.addToFeed(venueId)
                .map(FollowedVenueFunc.get());
    }

    /**
     * Same rule as firstVenue: null for a missing or empty list, otherwise the first element.
     */
    static Venue followedVenue(final SourcesResponse response) {
        final List<Venue> venues = response.getSources();

        return venues != null && !venues.isEmpty() ? venues.get(0) : null;
    }

    @Override
    public Observable<Venue> unfollowVenue(final String venueName) {
        return api.removeFromFeed(venueName)
                .map(UnfollowedVenueFunc.get());
    }

    /**
     * Same rule as firstVenue: null for a missing or empty list, otherwise the first element.
     */
    static Venue unfollowedVenue(final SourcesResponse response) {
        final List<Venue> venues = response.getSources();

        return venues != null && !venues.isEmpty() ? venues.get(0) : null;
    }
}
