/*
 * Dagger factory that builds a new EventRemoteRepository from the EventService provider on every
 * get() call.
 */
package io.loop.data.event;

import dagger.internal.Factory;
import io.loop.data.network.service.EventService;

import javax.inject.Provider;

/**
 * Remote data store factory for remote event items.
 */
public final class EventRemoteRepositoryFactory implements Factory<EventRemoteRepository> {

    private final Provider<EventService> apiProvider;

    public EventRemoteRepositoryFactory(Provider<EventService> apiProvider) {
        // Checked only when assertions are enabled at runtime.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override public EventRemoteRepository get() {
        return new EventRemoteRepository(apiProvider.get());
    }

    public static Factory<EventRemoteRepository> create(
            Provider<EventService> apiProvider) {
        // Static shortcut for the constructor.
        return new EventRemoteRepositoryFactory(apiProvider);
    }
}
