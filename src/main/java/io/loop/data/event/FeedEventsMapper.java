/*
 * Converts each feed response that passed the empty check in getPage into event and venue pairs
 * through toEvents; each getPage call creates a new instance.
 */
package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

final class FeedEventsMapper implements Func1 {

    private final EventRemoteRepository repository;

    private FeedEventsMapper(EventRemoteRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventRemoteRepository repository) {
        return new FeedEventsMapper(repository);
    }

    @Override
    public Object call(Object eventsResponse) {
        return repository.toEvents((EventsResponse) eventsResponse);
    }
}
