/*
 * Pairs one collection with the event and venue pairs shown for it. Both fields are final and keep
 * the references passed in; the list is not copied.
 */
package io.loop.domain.model;

import java.util.List;

/**
 * A collection with its first events.
 */
public class CollectionDetails {
    public final EventCollection collection;
    public final List<EventVenue> events;

    public CollectionDetails(EventCollection collection, List<EventVenue> events) {
        this.collection = collection;
        this.events = events;
    }
}
