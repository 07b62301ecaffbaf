/*
 * Stateless shared Func1 that fetchSources uses in flatMapIterable. It returns the page list
 * itself as an Iterable through FetchSourcesUseCase.flatten, so each EventCollection is emitted
 * individually.
 */
package io.loop.domain.collections;

import java.util.List;

import io.loop.domain.model.EventCollection;

import rx.functions.Func1;

final class FlattenMapper implements Func1<List<EventCollection>, Iterable<EventCollection>> {
    private static final FlattenMapper INSTANCE = new FlattenMapper();

    private FlattenMapper() {
    }

    public static Func1<List<EventCollection>, Iterable<EventCollection>> get() {
        return INSTANCE;
    }

    @Override
    public Iterable<EventCollection> call(List<EventCollection> eventCollections) {
        return FetchSourcesUseCase.flatten(eventCollections);
    }
}
