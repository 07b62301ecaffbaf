/*
 * Provides the LruCache of venue lists keyed by string from CacheModule.provideItemListCache. It
 * parallels EntityListCacheFactory, which serves EventVenue lists built with the same number.
 */
package io.loop.presentation.injection;

import io.loop.domain.cache.LruCache;
import io.loop.domain.model.Venue;

import java.util.List;

public final class ItemListCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  public ItemListCacheFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }


  public LruCache<String, List<Venue>> get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideItemListCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LruCache<String, List<Venue>>> create(CacheModule module) {  
    return new ItemListCacheFactory(module);
  }
}
