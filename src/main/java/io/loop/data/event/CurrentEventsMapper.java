/*
 * Converts each current-events response into a list of event and venue pairs through the
 * repository's toEvents, for the map step in getAll.
 */
package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

final class CurrentEventsMapper implements Func1 {

    private final EventRemoteRepository repository;

    private CurrentEventsMapper(EventRemoteRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventRemoteRepository repository) {
        return new CurrentEventsMapper(repository);
    }

    @Override
    public Object call(Object eventsResponse) {
        return repository.toEvents((EventsResponse) eventsResponse);
    }
}
