/*
 * Dagger factory that builds an EventLocalRepository from four providers. The constructor only
 * stores the providers. Each get() call asks every provider for a value and constructs a new
 * repository, so repositories are shared only if the caller caches them.
 */
package io.loop.data.event;

import dagger.internal.Factory;
import io.loop.data.mapping.EventMapper;
import io.loop.domain.EventListener;
import io.loop.domain.cache.storage.StorageCache;

import javax.inject.Provider;

/**
 * Local data store factory for local event items.
 */
public final class EventLocalRepositoryFactory implements Factory<EventLocalRepository> {

    /**
     * Providers are kept rather than resolved, so each repository receives the values fetched when
     * get() runs.
     */
    private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;
    private final Provider<EventMapper> eventMapperProvider;
    private final Provider<EventListener> eventListenerProvider;
    private final Provider<StorageCache> venueCacheProvider;

    public EventLocalRepositoryFactory(Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider,
            Provider<EventMapper> eventMapperProvider,
            Provider<EventListener> eventListenerProvider,
            Provider<StorageCache> venueCacheProvider) {
        // These assertions run only when assertions are enabled in the JVM; otherwise a null
        // provider is first noticed when get() dereferences it.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert eventMapperProvider != null;
        this.eventMapperProvider = eventMapperProvider;
        assert eventListenerProvider != null;
        this.eventListenerProvider = eventListenerProvider;
        assert venueCacheProvider != null;
        this.venueCacheProvider = venueCacheProvider;
    }

    @Override public EventLocalRepository get() {
        // The argument order must match the EventLocalRepository constructor. The eventListener and
        // venueCache parameters take different types, so a swap between them would not compile.
        return new EventLocalRepository(databaseProvider.get(),
                eventMapperProvider.get(),
                eventListenerProvider.get(), venueCacheProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor; it adds no caching.
     */
    public static Factory<EventLocalRepository> create(
            Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider,
            Provider<EventMapper> eventMapperProvider,
            Provider<EventListener> eventListenerProvider,
            Provider<StorageCache> venueCacheProvider) {
        return new EventLocalRepositoryFactory(databaseProvider,
                eventMapperProvider, eventListenerProvider,
                venueCacheProvider);
    }
}
