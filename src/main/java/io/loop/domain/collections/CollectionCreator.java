/*
 * Raw-typed Func1 that captures one EventCollection. Each incoming value is cast to List and
 * passed, together with that collection, to CollectionEntryLoader.createDetails; a non-List input
 * throws ClassCastException.
 */
package io.loop.domain.collections;

import java.util.List;

import io.loop.domain.model.EventCollection;

import rx.functions.Func1;

final class CollectionCreator implements Func1 {
    private final EventCollection entry;

    private CollectionCreator(EventCollection entry) {
        this.entry = entry;
    }

    public static Func1 of(EventCollection entry) {
        return new CollectionCreator(entry);
    }

    @Override
    public Object call(Object list) {
        return CollectionEntryLoader.createDetails(entry, (List) list);
    }
}
