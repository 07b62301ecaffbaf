package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

/**
 * Maps the response behind getStarredEvents into pairs. Empty pages end earlier, with
 * NoMoreElementsException.
 */
final class PagedEventsMapper implements Func1 {

    private final EventRemoteRepository repository;

    private PagedEventsMapper(EventRemoteRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventRemoteRepository repository) {
        return new PagedEventsMapper(repository);
    }

    @Override
    public Object call(Object eventsResponse) {
        return repository.toEvents((EventsResponse) eventsResponse);
    }
}
