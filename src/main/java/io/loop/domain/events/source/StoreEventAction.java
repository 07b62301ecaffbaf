/*
 * Adapts EventDetailSource.cacheEvent to a raw Action1 so each event emitted from the network can
 * be written to the LocalCache.
 */
package io.loop.domain.events.source;

import io.loop.domain.model.EventVenue;
import rx.functions.Action1;

final class StoreEventAction implements Action1 {
    private final EventDetailSource detailSource;

    private StoreEventAction(EventDetailSource detailSource) {
        this.detailSource = detailSource;
    }

    public static Action1 create(EventDetailSource detailSource) {
        return new StoreEventAction(detailSource);
    }

    @Override
    public void call(Object obj) {
        // A null value passes through the cast and is then ignored by cacheEvent.
        detailSource.cacheEvent((EventVenue) obj);
    }
}
