package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.Venue;

/**
 * Supplies the 300-entry venue cache from provideSmallItemCache, not the 1000-entry
 * provideItemCache.
 */
public final class ItemCacheFactory implements a.a.a_2 {
  private final CacheModule module;

  public ItemCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Each call returns a new, empty cache instance.
   */
  public BoundedCache<String, Venue> get() {  
    return a.a.c_2.a(
        module.provideSmallItemCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<BoundedCache<String, Venue>> create(CacheModule module) {  
    return new ItemCacheFactory(module);
  }
}
