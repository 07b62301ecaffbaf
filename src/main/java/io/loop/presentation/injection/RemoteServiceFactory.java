/*
 * Each get call passes a fresh ApiRepository from the provider through the module and rejects a
 * null result.
 */
package io.loop.presentation.injection;

import io.loop.data.repository.ApiRepository;
import io.loop.domain.cache.remote.RemoteService;

/**
 * Supplies the RemoteService by handing the ApiRepository from the provider to
 * CacheModule.bindRemoteService.
 */
public final class RemoteServiceFactory implements dagger.internal.Factory {
  private final CacheModule module;
  private final javax.inject.Provider<ApiRepository> provider;

  public RemoteServiceFactory(CacheModule module, javax.inject.Provider<ApiRepository> provider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise null arguments are
    // stored as given.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public RemoteService get() {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the code that asked for it.
    return dagger.internal.Preconditions.checkNotNull(
        module.bindRemoteService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RemoteService> create(CacheModule module, javax.inject.Provider<ApiRepository> provider) {
    return new RemoteServiceFactory(module, provider);
  }
}
