package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.EventCollection;

/**
 * Supplies the 1000-entry EventCollection cache from CacheModule.provideCollectionCache.
 */
public final class CollectionCacheFactory implements a.a.a_2 {
  private final CacheModule module;

  public CollectionCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Each call returns a new, empty cache, because the module method creates one every time.
   */
  public BoundedCache<String, EventCollection> get() {  
    return a.a.c_2.a(
        module.provideCollectionCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<BoundedCache<String, EventCollection>> create(CacheModule module) {  
    return new CollectionCacheFactory(module);
  }
}
