/*
 * Used by getItem, starEvent and unstarEvent to reduce a response to its first event and venue
 * pair through firstEvent, which yields null when no pair results.
 */
package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

final class FirstEventMapper implements Func1 {

    private final EventRemoteRepository repository;

    private FirstEventMapper(EventRemoteRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventRemoteRepository repository) {
        return new FirstEventMapper(repository);
    }

    @Override
    public Object call(Object eventsResponse) {
        return repository.firstEvent((EventsResponse) eventsResponse);
    }
}
