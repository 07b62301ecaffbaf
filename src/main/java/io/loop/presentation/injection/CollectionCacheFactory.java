/*
 * Wraps CacheModule.provideCollectionCache so the graph can request a BoundedCache of
 * EventCollection keyed by string. Every get calls the module again and so yields a new cache
 * unless the caller keeps one.
 */
package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.EventCollection;

public final class CollectionCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  public CollectionCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }


  public BoundedCache<String, EventCollection> get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCollectionCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BoundedCache<String, EventCollection>> create(CacheModule module) {  
    return new CollectionCacheFactory(module);
  }
}
