/*
 * Dagger-style factory for CollectionRepository that holds providers for the database and the
 * mapper and resolves them only when a repository is built.
 */
package io.loop.data.repository;

import io.loop.data.mapping.CollectionMapper;

/**
 * Each get() call builds a new CollectionRepository, asking both providers again, so instances are
 * not shared.
 */
public final class CollectionRepositoryFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;
    private final javax.inject.Provider<CollectionMapper> mapperProvider;

    public CollectionRepositoryFactory(javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider, javax.inject.Provider<CollectionMapper> mapperProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null provider is
        // stored and fails later, on get().
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        // The Factory interface is raw here, so the result is typed Object; createRepository
        // returns the typed instance.
        return createRepository();
    }

    public CollectionRepository createRepository() {
        return new CollectionRepository(databaseProvider.get(), mapperProvider.get());
    }

    /**
     * Static entry point that returns the factory typed as Factory<CollectionRepository>.
     */
    public static dagger.internal.Factory<CollectionRepository> provide(javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider, javax.inject.Provider<CollectionMapper> mapperProvider) {
        return new CollectionRepositoryFactory(databaseProvider, mapperProvider);
    }
}
