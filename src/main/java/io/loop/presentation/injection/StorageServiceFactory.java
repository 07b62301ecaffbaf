package io.loop.presentation.injection;

import io.loop.data.venue.NetworkVenueRepository;
import io.loop.domain.cache.storage.StorageService;

/**
 * Supplies StorageService backed by NetworkVenueRepository, taken from the provider and passed
 * through CacheModule.bindStorageService.
 */
public final class StorageServiceFactory implements a.a.a_2 {
  private final CacheModule module;
  private final b.a.a_2<NetworkVenueRepository> provider;

  /**
   * Null checks here run only with assertions enabled, so they cannot be relied on in production
   * builds.
   */
  public StorageServiceFactory(CacheModule module, b.a.a_2<NetworkVenueRepository> provider) {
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
  public StorageService get() {  
    return a.a.c_2.a(
        module.bindStorageService(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<StorageService> create(CacheModule module, b.a.a_2<NetworkVenueRepository> provider) {  
    return new StorageServiceFactory(module, provider);
  }
}
