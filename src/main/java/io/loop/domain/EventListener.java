package io.loop.domain;

import io.loop.domain.model.EventVenue;

/**
 * Told when an event changes and when the lists must be refreshed.
 */
public interface EventListener {
    /**
     * Receives the changed event together with its venue.
     */
    void onEventSelected(EventVenue eventVenue);
    void onRefresh();
}
