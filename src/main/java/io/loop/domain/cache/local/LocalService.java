/*
 * Declares event requests that each return an Observable: single events by id, whole or paged
 * lists, query, search, starred, collection and venue listings, and star or unstar calls.
 */
package io.loop.domain.cache.local;

import io.loop.domain.model.EventVenue;

import java.util.List;

import rx.Observable;

/**
 * Event requests to the server; the lists come paired with their venues.
 */
public interface LocalService {

    Observable<List<EventVenue>> getAll();
    Observable<List<EventVenue>> getPage(int pageIndex, int pageSize);
    Observable<EventVenue> getItem(String itemId);
    Observable<List<EventVenue>> getEvents(String query, int pageIndex, int pageSize);

    Observable<List<EventVenue>> getStarredEvents(int pageIndex, int pageSize);
    /**
     * Starring and unstarring each take an event id and emit one EventVenue rather than a page.
     */
    Observable<EventVenue> starEvent(String eventId);
    Observable<List<EventVenue>> searchEvents(String text, int pageIndex, int pageSize);

    Observable<EventVenue> unstarEvent(String eventId);
    Observable<List<EventVenue>> getCollectionEvents(String collectionId, int pageIndex, int pageSize);
    Observable<List<EventVenue>> getVenueEvents(String venueId, int pageIndex, int pageSize);
}
