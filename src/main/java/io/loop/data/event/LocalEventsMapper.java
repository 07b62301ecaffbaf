/*
 * Maps each SqlBrite query emitted by the unfiltered queryAll to a list of pairs by running it
 * through the repository's toEvents.
 */
package io.loop.data.event;

import rx.functions.Func1;

final class LocalEventsMapper implements Func1 {

    private final EventLocalRepository repository;

    private LocalEventsMapper(EventLocalRepository repository) {
        this.repository = repository;
    }

    static Func1 create(EventLocalRepository repository) {
        return new LocalEventsMapper(repository);
    }

    @Override
    public Object call(Object c) {
        return repository.toEvents((com.squareup.sqlbrite.SqlBrite.Query) c);
    }

}
