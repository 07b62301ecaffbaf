/*
 * Serves CacheModule.provideItemCache, the venue cache built with 1000 and no comparator.
 */
package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.Venue;

public final class ItemCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  public ItemCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The raw Factory interface's get returns Object, so this override forwards to provide, which
   * keeps the typed BoundedCache result for direct callers.
   */
  @Override
  public Object get() {
    return provide();
  }

  public BoundedCache<String, Venue> provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideItemCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BoundedCache<String, Venue>> create(CacheModule module) {
    return new ItemCacheFactory(module);
  }
}
