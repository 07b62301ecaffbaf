/*
 * Accepts an item only when CachedFeedSource.isValid approves it as an EventVenue, through one
 * shared instance. A value of any other type makes the cast throw ClassCastException.
 */
package io.loop.domain.events.source;

import io.loop.domain.ItemFilter;
import io.loop.domain.model.EventVenue;

final class EventPredicate implements ItemFilter {
    private static final EventPredicate instance = new EventPredicate();

    private EventPredicate() {
    }

    public static ItemFilter getInstance() {
        return instance;
    }

    @Override
    public boolean accept(Object object) {
        return CachedFeedSource.isValid((EventVenue) object);
    }
}
