/*
 * Provides the LruCache that maps string keys to lists of EventVenue, taken from
 * CacheModule.provideEntityListCache. A null from the module makes get throw NullPointerException
 * with the shown message instead of passing null on.
 */
package io.loop.presentation.injection;

import io.loop.domain.cache.LruCache;
import io.loop.domain.model.EventVenue;

import java.util.List;

public final class EntityListCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  public EntityListCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }


  public LruCache<String, List<EventVenue>> get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEntityListCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LruCache<String, List<EventVenue>>> create(CacheModule module) {  
    return new EntityListCacheFactory(module);
  }
}
