/*
 * Maps each non-empty searchEvents response into event and venue pairs through toEvents; a
 * zero-count page has already become NoMoreElementsException upstream.
 */
package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

final class SearchEventsMapper implements Func1 {

    private final EventRemoteRepository repository;

    private SearchEventsMapper(EventRemoteRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventRemoteRepository repository) {
        return new SearchEventsMapper(repository);
    }

    @Override
    public Object call(Object eventsResponse) {
        return repository.toEvents((EventsResponse) eventsResponse);
    }

}
