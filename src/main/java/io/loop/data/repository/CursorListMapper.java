/*
 * Works like CursorItemMapper but for lists: each query emission goes to the repository's mapList,
 * which returns a raw List of collections.
 */
package io.loop.data.repository;

import java.util.List;

import rx.functions.Func1;

final class CursorListMapper implements Func1<com.squareup.sqlbrite.SqlBrite.Query, List> {

    private final CollectionRepository repository;

    private CursorListMapper(CollectionRepository repository) {
        this.repository = repository;
    }

    public static Func1 of(CollectionRepository repository) {
        return new CursorListMapper(repository);
    }

    @Override
    public List call(com.squareup.sqlbrite.SqlBrite.Query query) {
        return repository.mapList(query);
    }
}
