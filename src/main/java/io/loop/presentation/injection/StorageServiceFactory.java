/*
 * Binds NetworkVenueRepository to the domain StorageService: each get takes the repository from
 * the provider and returns it unchanged through CacheModule.bindStorageService. Any scoping or
 * sharing of that repository is decided by the provider passed in, not by this class.
 */
package io.loop.presentation.injection;

import io.loop.data.venue.NetworkVenueRepository;
import io.loop.domain.cache.storage.StorageService;

public final class StorageServiceFactory implements dagger.internal.Factory {
  private final CacheModule module;
  private final javax.inject.Provider<NetworkVenueRepository> provider;

  public StorageServiceFactory(CacheModule module, javax.inject.Provider<NetworkVenueRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }


  public StorageService get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.bindStorageService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<StorageService> create(CacheModule module, javax.inject.Provider<NetworkVenueRepository> provider) {  
    return new StorageServiceFactory(module, provider);
  }
}
