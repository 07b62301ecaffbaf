package io.loop.presentation.injection;

import io.loop.data.venue.LocalVenueRepository;
import io.loop.domain.cache.storage.StorageCache;

/**
 * Provider that builds the StorageCache from the module and the local venue repository each time
 * it is asked.
 * Supplies StorageCache backed by LocalVenueRepository, taken from the provider and passed through
 * CacheModule.bindStorageCache.
 */
public final class StorageCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  private final javax.inject.Provider<LocalVenueRepository> dataProvider;

  /**
   * Null checks here run only with assertions enabled, so they cannot be relied on in production
   * builds.
   */
  public StorageCacheFactory(CacheModule module, javax.inject.Provider<LocalVenueRepository> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Gets the repository from the provider on every call, so sharing depends on that provider's
   * scope.
   */
  public StorageCache provide() {
    // Fails with this message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(
        module.bindStorageCache(dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<StorageCache> create(
      CacheModule module, javax.inject.Provider<LocalVenueRepository> dataProvider) {
    return new StorageCacheFactory(module, dataProvider);
  }
}
