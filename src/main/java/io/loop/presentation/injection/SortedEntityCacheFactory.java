/*
 * Serves the EventVenue cache that CacheModule.provideSortedEntityCache builds with 100 and the
 * start-time comparator. get forwards to provide, which keeps the typed result because the raw
 * Factory's get is typed Object.
 */
package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.EventVenue;

public final class SortedEntityCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  public SortedEntityCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public BoundedCache<String, EventVenue> provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSortedEntityCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BoundedCache<String, EventVenue>> create(CacheModule module) {
    return new SortedEntityCacheFactory(module);
  }
}
