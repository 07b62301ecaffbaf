package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.EventVenue;

/**
 * Supplies the cache from provideSmallEntityCache: a 300-entry cache with no
 * comparator, not the 100-entry timestamp-ordered one.
 */
public final class SmallEntityCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  public SmallEntityCacheFactory(CacheModule module) {
    // Checked only with assertions enabled. Otherwise a null module surfaces as an exception on
    // the first get().
    assert module != null;
    this.module = module;
  }


  /**
   * A new cache is created on every call.
   */
  public BoundedCache<String, EventVenue> get() {  
    // Throws NullPointerException with this message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSmallEntityCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BoundedCache<String, EventVenue>> create(CacheModule module) {  
    return new SmallEntityCacheFactory(module);
  }
}
