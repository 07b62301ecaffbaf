/*
 * Factory that builds a new NetworkUserRepository on each get(), taking the UserService from its
 * provider each time; create() is the static way to obtain one.
 */
package io.loop.data.user;

import dagger.internal.Factory;
import io.loop.data.network.service.UserService;

import javax.inject.Provider;

public final class NetworkUserRepositoryProvider
        implements Factory {

    private final Provider<UserService> apiProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public NetworkUserRepositoryProvider(Provider<UserService> apiProvider) {
        // An assertion, so it is only checked when assertions are enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public NetworkUserRepository createRepository() {
        return new NetworkUserRepository(
                apiProvider.get());
    }

    public static Factory<NetworkUserRepository> create(
            Provider<UserService> apiProvider) {
        return new NetworkUserRepositoryProvider(apiProvider);
    }
}
