/*
 * Exposes EventLocalRepository as the domain LocalCache: get obtains the repository from the
 * provider and passes it through CacheModule.bindLocalCache, which returns it unchanged. The
 * repository is resolved only when get runs, so constructing this factory does not build it.
 */
package io.loop.presentation.injection;

import io.loop.data.event.EventLocalRepository;
import io.loop.domain.cache.local.LocalCache;

public final class LocalCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;
  private final javax.inject.Provider<EventLocalRepository> provider;

  public LocalCacheFactory(CacheModule module, javax.inject.Provider<EventLocalRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }


  public LocalCache get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.bindLocalCache(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LocalCache> create(CacheModule module, javax.inject.Provider<EventLocalRepository> provider) {  
    return new LocalCacheFactory(module, provider);
  }
}
