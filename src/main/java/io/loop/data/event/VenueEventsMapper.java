package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

/**
 * Maps the response behind getVenueEvents into pairs. Events that lack linked data are dropped by
 * toEvents.
 */
final class VenueEventsMapper implements Func1 {

    private final EventRemoteRepository repository;

    private VenueEventsMapper(EventRemoteRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventRemoteRepository repository) {
        return new VenueEventsMapper(repository);
    }

    /**
     * All four event mappers run the same conversion and differ only in class, so a change to
     * toEvents affects every one of them.
     */
    @Override
    public Object call(Object eventsResponse) {
        return repository.toEvents((EventsResponse) eventsResponse);
    }
}
