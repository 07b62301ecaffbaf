package io.loop.domain.cache.storage;

import io.loop.domain.model.Venue;

import java.util.List;

import rx.Observable;

/**
 * Venue requests to the server: pages, single venues, search, follow and unfollow.
 */
public interface StorageService {

    Observable<List<Venue>> getPage(int pageIndex, int pageSize);
    Observable<Venue> getItem(String itemId);
    Observable<List<Venue>> searchItems(String searchText, int pageIndex, int pageSize);

    Observable<List<Venue>> getFollowedVenues(int pageIndex, int pageSize);
    Observable<Venue> followVenue(String venueId);

    Observable<Venue> unfollowVenue(String venueId);
}
