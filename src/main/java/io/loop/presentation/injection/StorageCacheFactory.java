package io.loop.presentation.injection;

import io.loop.data.venue.LocalVenueRepository;
import io.loop.domain.cache.storage.StorageCache;

/**
 * Provider that builds the StorageCache from the module and the local venue repository each time
 * it is asked.
 */
public final class StorageCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  private final javax.inject.Provider<LocalVenueRepository> dataProvider;

  public StorageCacheFactory(CacheModule module, javax.inject.Provider<LocalVenueRepository> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public StorageCache provide() {
    // Fails with this message if the module returns null.
    return dagger.internal.Preconditions.a(
        module.provideStorageCache(dataProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<StorageCache> create(
      CacheModule module, javax.inject.Provider<LocalVenueRepository> dataProvider) {
    return new StorageCacheFactory(module, dataProvider);
  }
}
