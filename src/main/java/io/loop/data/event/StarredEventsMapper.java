/*
 * Maps the left-joined starred query from getStarredEvents through toStarredEvents, so starred
 * events without a venue row still reach the mapper.
 */
package io.loop.data.event;

import rx.functions.Func1;

final class StarredEventsMapper implements Func1 {

    private final EventLocalRepository repository;

    private StarredEventsMapper(EventLocalRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventLocalRepository repository) {
        return new StarredEventsMapper(repository);
    }

    @Override
    public Object call(Object c) {
        return repository.toStarredEvents((com.squareup.sqlbrite.SqlBrite.Query) c);
    }
}
