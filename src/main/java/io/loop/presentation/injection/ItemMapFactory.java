package io.loop.presentation.injection;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.model.Venue;

/**
 * Provider for the Venue cache keyed by String, taken from the module.
 */
public final class ItemMapFactory implements a.a.a_2 {
  private final CacheModule module;

  public ItemMapFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provide();
  }

  public BoundedCache<String, Venue> provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideItemCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<BoundedCache<String, Venue>> create(CacheModule module) {
    return new ItemMapFactory(module);
  }
}
