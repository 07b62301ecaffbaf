/*
 * Supplies the EventVenue cache built with 1000 and the start-time comparator by
 * CacheModule.provideEntityCache; the factory holds the module, not a cache, so each get builds a
 * fresh one.
 */
package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.EventVenue;

public final class EntityCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  public EntityCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }


  public BoundedCache<String, EventVenue> get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEntityCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BoundedCache<String, EventVenue>> create(CacheModule module) {  
    return new EntityCacheFactory(module);
  }
}
