package io.loop.data.repository;

import io.loop.data.network.service.CollectionService;

/**
 * Builds a new ApiRepository each time get() is called, taking the service from the provider at that
 * moment.
 */
public final class ApiRepositoryFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<CollectionService> apiProvider;

    public ApiRepositoryFactory(javax.inject.Provider<CollectionService> apiProvider) {
        // Runs only when assertions are on; otherwise a null provider fails later in
        // createRepository.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return createRepository();
    }

    public ApiRepository createRepository() {
        return new ApiRepository(apiProvider.get());
    }

    public static dagger.internal.Factory<ApiRepository> provide(javax.inject.Provider<CollectionService> apiProvider) {
        return new ApiRepositoryFactory(apiProvider);
    }
}
