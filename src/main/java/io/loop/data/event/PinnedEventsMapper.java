/*
 * Carries the pin name from queryAll so that toPinnedEvents can run the pin-filtered query and log
 * the match count.
 */
package io.loop.data.event;

import rx.functions.Func1;

final class PinnedEventsMapper implements Func1 {

    private final EventLocalRepository repository;
    /**
     * Used only in the log message, because the filter is already bound into the SQL.
     */
    private final String pinName;

    private PinnedEventsMapper(EventLocalRepository repository, String pinName) {
        this.repository = repository;
        this.pinName = pinName;
    }

    static Func1 create(EventLocalRepository repository, String pinName) {
        return new PinnedEventsMapper(repository, pinName);
    }

    @Override
    public Object call(Object c) {
        return repository.toPinnedEvents(pinName, (com.squareup.sqlbrite.SqlBrite.Query) c);
    }

}
