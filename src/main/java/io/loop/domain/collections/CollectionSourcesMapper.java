/*
 * Raw-typed Func1 holding a CollectionEntryLoader. Each input is cast to EventCollection and
 * handed to loadEntriesFor, whose result is returned as is; an input of any other type throws
 * ClassCastException.
 */
package io.loop.domain.collections;

import io.loop.domain.model.EventCollection;

import rx.functions.Func1;

final class CollectionSourcesMapper implements Func1 {
    private final CollectionEntryLoader collectionEntryLoader;

    private CollectionSourcesMapper(CollectionEntryLoader collectionEntryLoader) {
        this.collectionEntryLoader = collectionEntryLoader;
    }

    public static Func1 of(CollectionEntryLoader collectionEntryLoader) {
        return new CollectionSourcesMapper(collectionEntryLoader);
    }

    @Override
    public Object call(Object collection) {
        return collectionEntryLoader.loadEntriesFor((EventCollection) collection);
    }
}
