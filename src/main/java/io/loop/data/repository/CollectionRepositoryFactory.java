package io.loop.data.repository;

import io.loop.data.mapping.CollectionMapper;

/**
 * Each a() call builds a new CollectionRepository, asking both providers again, so instances are
 * not shared.
 */
public final class CollectionRepositoryFactory implements a.a.a_2 {

    private final b.a.a_2<com.c.a.a_2> databaseProvider;
    private final b.a.a_2<CollectionMapper> mapperProvider;

    public CollectionRepositoryFactory(b.a.a_2<com.c.a.a_2> databaseProvider, b.a.a_2<CollectionMapper> mapperProvider) {
        // Checked only when assertions are enabled; at other times a null provider passes here.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object a() {
        return createRepository();
    }

    public CollectionRepository createRepository() {
        return new CollectionRepository(databaseProvider.a(), mapperProvider.a());
    }

    /**
     * Static entry point that returns the factory typed as a provider of CollectionRepository.
     */
    public static a.a.a_2<CollectionRepository> provide(b.a.a_2<com.c.a.a_2> databaseProvider, b.a.a_2<CollectionMapper> mapperProvider) {
        return new CollectionRepositoryFactory(databaseProvider, mapperProvider);
    }
}
