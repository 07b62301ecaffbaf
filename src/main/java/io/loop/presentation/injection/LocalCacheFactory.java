package io.loop.presentation.injection;

import io.loop.data.event.EventLocalRepository;
import io.loop.domain.cache.local.LocalCache;

/**
 * Supplies LocalCache backed by EventLocalRepository through CacheModule.bindLocalCache.
 */
public final class LocalCacheFactory implements a.a.a_2 {
  private final CacheModule module;
  private final b.a.a_2<EventLocalRepository> provider;

  /**
   * Null arguments are rejected only with assertions enabled. Otherwise the failure shows up
   * later, in get().
   */
  public LocalCacheFactory(CacheModule module, b.a.a_2<EventLocalRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * The repository is looked up from the provider on each call.
   */
  public LocalCache get() {  
    return a.a.c_2.a(
        module.bindLocalCache(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<LocalCache> create(CacheModule module, b.a.a_2<EventLocalRepository> provider) {  
    return new LocalCacheFactory(module, provider);
  }
}
