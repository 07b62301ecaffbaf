/*
 * Makes the CollectionRepository available wherever a RemoteCache is requested. get fetches it
 * from the provider and routes it through CacheModule.bindRemoteCache, which only changes its
 * static type.
 */
package io.loop.presentation.injection;

import io.loop.data.repository.CollectionRepository;
import io.loop.domain.cache.remote.RemoteCache;

public final class RemoteCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;
  private final javax.inject.Provider<CollectionRepository> provider;

  public RemoteCacheFactory(CacheModule module, javax.inject.Provider<CollectionRepository> provider) {
    assert module != null;
    this.module = module;
    // Like the module check above, this assert is skipped unless Java assertions are enabled, so a
    // null provider otherwise surfaces as a NullPointerException on the first get.
    assert provider != null;
    this.provider = provider;
  }


  public RemoteCache get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.bindRemoteCache(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RemoteCache> create(CacheModule module, javax.inject.Provider<CollectionRepository> provider) {  
    return new RemoteCacheFactory(module, provider);
  }
}
