package io.loop.data.repository;

import io.loop.data.network.service.CollectionService;

/**
 * Builds a new ApiRepository each time a() is called, taking the service from the provider at that
 * moment.
 */
public final class ApiRepositoryFactory implements a.a.a_2 {

    private final b.a.a_2<CollectionService> apiProvider;

    public ApiRepositoryFactory(b.a.a_2<CollectionService> apiProvider) {
        // Runs only when assertions are on; otherwise a null provider fails later in
        // createRepository.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object a() {
        return createRepository();
    }

    public ApiRepository createRepository() {
        return new ApiRepository(apiProvider.a());
    }

    public static a.a.a_2<ApiRepository> provide(b.a.a_2<CollectionService> apiProvider) {
        return new ApiRepositoryFactory(apiProvider);
    }
}
