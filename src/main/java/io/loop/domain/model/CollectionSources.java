package io.loop.domain.model;

import java.util.List;

/**
 * A collection with its venues; the list is changed in place as venues are added or removed.
 */
public class CollectionSources {
    public final EventCollection collection;
    /**
     * Only the reference is final; anyone holding this object sees venues added or removed.
     */
    public final List<Venue> sources;

    public CollectionSources(EventCollection collection, List<Venue> sources) {
        this.collection = collection;
        this.sources = sources;
    }
}
