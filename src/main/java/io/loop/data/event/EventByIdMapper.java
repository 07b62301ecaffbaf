package io.loop.data.event;

import rx.functions.Func1;

/**
 * Maps a query result to a single EventVenue. It is used by find.
 */
final class EventByIdMapper implements Func1 {

    private final EventLocalRepository repository;

    private EventByIdMapper(EventLocalRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventLocalRepository repository) {
        return new EventByIdMapper(repository);
    }

    @Override public Object call(Object c) {
        return repository.toEvent((com.squareup.sqlbrite.SqlBrite.Query) c);
    }
}
