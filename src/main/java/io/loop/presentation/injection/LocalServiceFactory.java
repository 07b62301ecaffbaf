/*
 * Resolves LocalService by taking an EventRemoteRepository from the provider and returning it
 * through CacheModule.bindLocalService as the interface type. No object is made here; whatever
 * instance the provider returns on each get is what LocalService callers receive.
 */
package io.loop.presentation.injection;

import io.loop.data.event.EventRemoteRepository;
import io.loop.domain.cache.local.LocalService;

public final class LocalServiceFactory implements dagger.internal.Factory {
  private final CacheModule module;
  private final javax.inject.Provider<EventRemoteRepository> provider;

  public LocalServiceFactory(CacheModule module, javax.inject.Provider<EventRemoteRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }


  public LocalService get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.bindLocalService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LocalService> create(CacheModule module, javax.inject.Provider<EventRemoteRepository> provider) {  
    return new LocalServiceFactory(module, provider);
  }
}
