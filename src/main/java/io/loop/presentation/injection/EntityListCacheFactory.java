package io.loop.presentation.injection;

import io.loop.domain.cache.LruCache;
import io.loop.domain.model.EventVenue;

import java.util.List;

/**
 * Supplies the 10-list LRU cache of EventVenue lists from CacheModule.provideEntityListCache.
 */
public final class EntityListCacheFactory implements a.a.a_2 {
  private final CacheModule module;

  public EntityListCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Each call builds a new LruCache, because the module method creates a fresh instance every
   * time.
   */
  public LruCache<String, List<EventVenue>> get() {  
    return a.a.c_2.a(
        module.provideEntityListCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<LruCache<String, List<EventVenue>>> create(CacheModule module) {  
    return new EntityListCacheFactory(module);
  }
}
