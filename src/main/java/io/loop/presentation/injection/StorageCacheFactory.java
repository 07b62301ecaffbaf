package io.loop.presentation.injection;

import io.loop.data.venue.LocalVenueRepository;
import io.loop.domain.cache.storage.StorageCache;

/**
 * Provider that builds the StorageCache from the module and the local venue repository each time
 * it is asked.
 */
public final class StorageCacheFactory implements a.a.a_2 {
  private final CacheModule module;

  private final b.a.a_2<LocalVenueRepository> dataProvider;

  public StorageCacheFactory(CacheModule module, b.a.a_2<LocalVenueRepository> dataProvider) {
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
    return a.a.c_2.a(
        module.provideStorageCache(dataProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<StorageCache> create(
      CacheModule module, b.a.a_2<LocalVenueRepository> dataProvider) {
    return new StorageCacheFactory(module, dataProvider);
  }
}
