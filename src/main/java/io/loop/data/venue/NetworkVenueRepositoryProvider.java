/*
 * Factory that builds a new NetworkVenueRepository on each get(), taking the FeedService from its
 * provider each time; create() wraps a provider into such a factory.
 */
package io.loop.data.venue;

import dagger.internal.Factory;
import io.loop.data.network.service.FeedService;

import javax.inject.Provider;

public final class NetworkVenueRepositoryProvider
        implements Factory {

    private final Provider<FeedService> networkProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public NetworkVenueRepositoryProvider(
            Provider<FeedService> networkProvider) {
        // An assertion, so it is only checked when assertions are enabled at run time.
        assert networkProvider != null;
        this.networkProvider = networkProvider;
    }

    public NetworkVenueRepository createRepository() {
        return new NetworkVenueRepository(networkProvider.get());
    }

    public static Factory<NetworkVenueRepository> create(
            Provider<FeedService> networkProvider) {
        return new NetworkVenueRepositoryProvider(networkProvider);
    }
}
