package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.EventVenue;

/**
 * Despite the class name, get() calls provideSmallEntityCache: a 300-entry cache with no
 * comparator, not the 100-entry timestamp-ordered one.
 */
public final class SortedEntityCacheFactory implements a.a.a_2 {
  private final CacheModule module;

  public SortedEntityCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * A new cache is created on every call.
   */
  public BoundedCache<String, EventVenue> get() {  
    return a.a.c_2.a(
        module.provideSmallEntityCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<BoundedCache<String, EventVenue>> create(CacheModule module) {  
    return new SortedEntityCacheFactory(module);
  }
}
