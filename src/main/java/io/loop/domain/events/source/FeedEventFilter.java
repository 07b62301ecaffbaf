/*
 * Singleton ItemFilter that accepts an EventVenue exactly when MyFeedSource.isFeedEvent does,
 * which is for every item.
 */
package io.loop.domain.events.source;

import io.loop.domain.ItemFilter;
import io.loop.domain.model.EventVenue;

final class FeedEventFilter implements ItemFilter<EventVenue>  {
    private static final FeedEventFilter INSTANCE = new FeedEventFilter();

    private FeedEventFilter() {
    }

    /**
     * Returns the raw ItemFilter type, so callers get no compile-time element type.
     */
    public static ItemFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(EventVenue eventVenue) {
        return MyFeedSource.isFeedEvent(eventVenue);
    }
}
