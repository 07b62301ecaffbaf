package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

/**
 * Maps the response behind getCollectionEvents into pairs, using the same toEvents conversion as every
 * other list mapper.
 */
final class CollectionEventsMapper implements Func1 {

    private final EventRemoteRepository repository;

    private CollectionEventsMapper(EventRemoteRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns the raw Func1, so the compiler checks neither input nor output type. The cast in
     * call throws ClassCastException on any other input.
     */
    static Func1 create(EventRemoteRepository repository) {
        return new CollectionEventsMapper(repository);
    }

    @Override
    public Object call(Object eventsResponse) {
        return repository.toEvents((EventsResponse) eventsResponse);
    }
}
