/*
 * Turns EventListener callbacks into posts on the given EventBus: a selected venue goes out
 * wrapped in a ModelEvent, and a refresh goes out as an empty RefreshEvent.
 */
package io.loop.data.eventbus;

import org.greenrobot.eventbus.EventBus;

import io.loop.domain.EventListener;
import io.loop.domain.model.EventVenue;

public class EventPublisher implements EventListener {

    private final EventBus bus;

    public EventPublisher(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public void onEventSelected(EventVenue eventVenue) {
        bus.post(new ModelEvent(eventVenue));
    }

    @Override
    public void onRefresh() {
        bus.post(new RefreshEvent());
    }
}
