/*
 * Bus message carrying the selected venue, fixed at construction.
 */
package io.loop.data.eventbus;

import io.loop.domain.model.EventVenue;

public class ModelEvent {

    public final EventVenue model;

    public ModelEvent(EventVenue model) {
        this.model = model;
    }
}
