/*
 * Adapts a CollectionRepository to a Func1 so a SQLBrite query stream maps to one EventCollection;
 * each call to of builds a new instance that delegates to that repository's mapItem.
 */
package io.loop.data.repository;

import io.loop.domain.model.EventCollection;

import rx.functions.Func1;

final class CursorItemMapper implements Func1<com.squareup.sqlbrite.SqlBrite.Query, EventCollection> {

    private final CollectionRepository repository;

    private CursorItemMapper(CollectionRepository repository) {
        this.repository = repository;
    }

    public static Func1 of(CollectionRepository repository) {
        return new CursorItemMapper(repository);
    }

    @Override
    public EventCollection call(com.squareup.sqlbrite.SqlBrite.Query query) {
        return repository.mapItem(query);
    }
}
