/*
 * Func1 that captures one EventCollection and turns each venue list emitted for it into a
 * CollectionSources through FetchSourcesUseCase.mapCollection. fetchCollectionSources uses it so
 * that every list from loadPlaylists stays paired with the collection it was requested for.
 */
package io.loop.domain.collections;

import java.util.List;

import io.loop.domain.model.CollectionSources;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.Venue;

import rx.functions.Func1;

final class CollectionWrapper implements Func1<List<Venue>, CollectionSources> {
    private final EventCollection collection;

    private CollectionWrapper(EventCollection collection) {
        this.collection = collection;
    }

    public static Func1<List<Venue>, CollectionSources> of(EventCollection collection) {
        return new CollectionWrapper(collection);
    }

    @Override
    public CollectionSources call(List<Venue> venues) {
        return FetchSourcesUseCase.mapCollection(collection, venues);
    }
}
