/*
 * Shared stateless Func2 that fetchSources gives to toSortedList. It delegates to
 * FetchSourcesUseCase.compare, ordering CollectionSources by ascending collection creation time;
 * equal times compare as 0.
 */
package io.loop.domain.collections;

import io.loop.domain.model.CollectionSources;

import rx.functions.Func2;

final class SourceComparator implements Func2<CollectionSources, CollectionSources, Integer> {
    private static final SourceComparator INSTANCE = new SourceComparator();

    private SourceComparator() {
    }

    public static Func2<CollectionSources, CollectionSources, Integer> get() {
        return INSTANCE;
    }

    @Override
    public Integer call(CollectionSources first, CollectionSources second) {
        return FetchSourcesUseCase.compare(first, second);
    }
}
