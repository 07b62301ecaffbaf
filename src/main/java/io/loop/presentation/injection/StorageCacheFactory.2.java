package io.loop.presentation.injection;

import io.loop.data.venue.LocalVenueRepository;
import io.loop.domain.cache.storage.StorageCache;

/**
 * Supplies StorageCache backed by LocalVenueRepository, taken from the provider and passed through
 * CacheModule.bindStorageCache.
 */
public final class StorageCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;
  private final javax.inject.Provider<LocalVenueRepository> provider;

  /**
   * Null checks here run only with assertions enabled, so they cannot be relied on in production
   * builds.
   */
  public StorageCacheFactory(CacheModule module, javax.inject.Provider<LocalVenueRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }


  /**
   * Gets the repository from the provider on every call, so sharing depends on that provider's
   * scope.
   */
  public StorageCache get() {  
    return dagger.internal.Preconditions.a(
        module.bindStorageCache(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<StorageCache> create(CacheModule module, javax.inject.Provider<LocalVenueRepository> provider) {  
    return new StorageCacheFactory(module, provider);
  }
}
