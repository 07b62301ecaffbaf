/*
 * Shared raw Func1 predicate that returns true when its argument, cast to EventVenue, is not null.
 */
package io.loop.domain.events.source;

import io.loop.domain.model.EventVenue;
import rx.functions.Func1;

final class EventNotNullFunc implements Func1 {
    private static final EventNotNullFunc INSTANCE = new EventNotNullFunc();

    private EventNotNullFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return EventDetailSource.isPresent((EventVenue) obj);
    }
}
