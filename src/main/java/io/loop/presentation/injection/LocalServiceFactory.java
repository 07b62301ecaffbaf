package io.loop.presentation.injection;

import io.loop.data.event.EventRemoteRepository;
import io.loop.domain.cache.local.LocalService;

/**
 * Supplies LocalService backed by EventRemoteRepository, taken from the provider and passed
 * through CacheModule.bindLocalService.
 */
public final class LocalServiceFactory implements a.a.a_2 {
  private final CacheModule module;
  private final b.a.a_2<EventRemoteRepository> provider;

  public LocalServiceFactory(CacheModule module, b.a.a_2<EventRemoteRepository> provider) {
    // These asserts are checked only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Asks the provider for the repository on each call, so identity across calls depends on the
   * provider.
   */
  public LocalService get() {  
    return a.a.c_2.a(
        module.bindLocalService(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<LocalService> create(CacheModule module, b.a.a_2<EventRemoteRepository> provider) {  
    return new LocalServiceFactory(module, provider);
  }
}
