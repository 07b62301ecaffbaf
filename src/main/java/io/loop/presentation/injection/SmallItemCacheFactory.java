/*
 * Dagger factory that hands out the Venue cache built by CacheModule.provideSmallItemCache,
 * turning a null result into a NullPointerException.
 */
package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.Venue;

public final class SmallItemCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  public SmallItemCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }


  /**
   * Calls the module method on every get. Whether the same cache comes back each time depends on
   * that method.
   */
  public BoundedCache<String, Venue> get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSmallItemCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BoundedCache<String, Venue>> create(CacheModule module) {  
    return new SmallItemCacheFactory(module);
  }
}
