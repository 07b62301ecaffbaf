/*
 * Fetches events over the network through EventService and turns each EventsResponse into event
 * and venue pairs. The paged list methods first flatMap the response through EmptyResultChecker,
 * which turns a zero count into NoMoreElementsException. They then map it with a mapper that calls
 * back into toEvents. Single-item methods map through FirstEventMapper to firstEvent. No state is
 * kept beyond the service.
 */
package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;
import io.loop.data.network.service.EventService;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.exception.NoMoreElementsException;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Remote data store for remote event items.
 */
public class EventRemoteRepository implements LocalService {

    private final io.loop.data.network.service.EventService api;

    public EventRemoteRepository(EventService api) {
        this.api = api;
    }

    private Func1<EventsResponse, EventVenue> firstEventMapper() {
        return FirstEventMapper.create(this);
    }

    final EventVenue firstEvent(EventsResponse response) {
        List<EventVenue> items = toEvents(response);
        // Yields null rather than an error when the response produces no pairs, for example when
        // linked data is absent.
        return (items == null || items.isEmpty()) ? null : items.get(0);
    }

    @Override public Observable<List<EventVenue>> getEvents(String query, int page, int size) {
        return api.getEvents(page, size)
                .flatMap(emptyCheck())
            .map(NetworkEventsMapper.create(this));
    }

    @Override public Observable<List<EventVenue>> getAll() {
        // There is no empty check here, so a zero-count response maps to an empty list instead of
        // NoMoreElementsException.
        return api.getCurrentEvents()
            .map(CurrentEventsMapper.create(this));
    }

    @Override public Observable<List<EventVenue>> getPage(int page, int size) {
        return api.getFeedEvents(page, size)
                .flatMap(emptyCheck())
            .map(FeedEventsMapper.create(this));
    }

    @Override public Observable<List<EventVenue>> searchEvents(String query, int page, int size) {
        return api.searchEvents(query, page, size)
                .flatMap(emptyCheck())
            .map(SearchEventsMapper.create(this));
    }

    @Override public Observable<EventVenue> getItem(String id) {
        return api.getEvent(id)
            .map(firstEventMapper());
    }

    @Override public Observable<List<EventVenue>> getCollectionEvents(String query, int page, int size) {
        return api.getCollectionEvents(query, page, size)
                .flatMap(emptyCheck())
            .map(CollectionEventsMapper.create(this));
    }

    @Override public Observable<List<EventVenue>> getVenueEvents(String query, int page, int size) {
        return api.getSourceEvents(query, page, size)
                .flatMap(emptyCheck())
            .map(VenueEventsMapper.create(this));
    }

    @Override public Observable<List<EventVenue>> getStarredEvents(int page, int size) {
        return api.getStarredEvents(page, size)
                .flatMap(emptyCheck())
            .map(PagedEventsMapper.create(this));
    }

    @Override public Observable<EventVenue> starEvent(String id) {
        return api.starEvent(id)
            .map(firstEventMapper());
    }

    @Override public Observable<EventVenue> unstarEvent(String id) {
        return api.unstarEvent(id)
            .map(firstEventMapper());
    }

    /**
     * Returns the shared singleton, while the mappers are created fresh on each call.
     */
    private Func1<EventsResponse, Observable<EventsResponse>> emptyCheck() {
        return EmptyResultChecker.getInstance();
    }

    // Ends paging with NoMoreElementsException when the response reports no items.
    static Observable checkNotEmpty(EventsResponse page) {
        return page.getMeta().getCount() == 0 ?
            Observable.error(new NoMoreElementsException()) :
            Observable.just(page);
    }

    List<EventVenue> toEvents(EventsResponse response) {
        List<EventVenue> events = new ArrayList<>();
        List<Event> results = response.getEvents();
        // Pairs are built only when linked data is present. With no linked block the result is
        // empty even if the response lists events. An event whose source matches no linked venue
        // is kept with a null venue.
        if (response.getLinked() != null) {
            List<Venue> venues = response.getLinked().getVenues();
            for (Event event : results) {
                Venue venue = findMatchingItem(venues, event.getSource());
                events.add(new EventVenue(event, venue));
            }
        }
        return events;
    }

    /**
     * A linear scan that returns the first venue whose id equals sourceId, or null. For n events
     * and m venues, toEvents makes up to n times m comparisons.
     */
    private Venue findMatchingItem(List<Venue> includedVenues, String sourceId) {
        Venue venueFound = null;
        for (Venue includedVenue : includedVenues) {
            if (includedVenue.getId().equals(sourceId)) {
                venueFound = includedVenue;
                break;
            }
        }
        return venueFound;
    }
}
