/*
 * Func1 tied to a FetchSourcesUseCase that maps one EventCollection to the Observable returned by
 * fetchCollectionSources. fetchSources passes it to flatMap, so each collection in a page starts
 * its own playlist load, and those loads are merged into one stream.
 */
package io.loop.domain.collections;

import io.loop.domain.model.CollectionSources;
import io.loop.domain.model.EventCollection;

import rx.Observable;
import rx.functions.Func1;

final class FetchCollectionMapper implements Func1<EventCollection, Observable<CollectionSources>> {
    private final FetchSourcesUseCase useCase;

    private FetchCollectionMapper(FetchSourcesUseCase useCase) {
        this.useCase = useCase;
    }

    public static Func1<EventCollection, Observable<CollectionSources>> of(FetchSourcesUseCase useCase) {
        return new FetchCollectionMapper(useCase);
    }

    @Override
    public Observable<CollectionSources> call(EventCollection collection) {
        return useCase.fetchCollectionSources(collection);
    }
}
