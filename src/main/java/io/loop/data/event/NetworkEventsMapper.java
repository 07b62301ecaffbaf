/*
 * Turns each non-empty getEvents response into event and venue pairs through toEvents; empty pages
 * never reach it because the earlier empty check errors first.
 */
package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

final class NetworkEventsMapper implements Func1 {

    private final EventRemoteRepository repository;

    private NetworkEventsMapper(EventRemoteRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventRemoteRepository repository) {
        return new NetworkEventsMapper(repository);
    }

    @Override
    public Object call(Object eventsResponse) {
        return repository.toEvents((EventsResponse) eventsResponse);
    }
}
