package io.loop.presentation.injection;

import io.loop.data.venue.LocalVenueRepository;
import io.loop.domain.cache.storage.StorageCache;

/**
 * Supplies StorageCache backed by LocalVenueRepository, taken from the provider and passed through
 * CacheModule.bindStorageCache.
 */
public final class StorageCacheFactory implements a.a.a_2 {
  private final CacheModule module;
  private final b.a.a_2<LocalVenueRepository> provider;

  /**
   * Null checks here run only with assertions enabled, so they cannot be relied on in production
   * builds.
   */
  public StorageCacheFactory(CacheModule module, b.a.a_2<LocalVenueRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Gets the repository from the provider on every call, so sharing depends on that provider's
   * scope.
   */
  public StorageCache get() {  
    return a.a.c_2.a(
        module.bindStorageCache(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<StorageCache> create(CacheModule module, b.a.a_2<LocalVenueRepository> provider) {  
    return new StorageCacheFactory(module, provider);
  }
}
