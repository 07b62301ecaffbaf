package io.loop.presentation.injection;

/**
 * Provider for the database builder, which logs through CacheLogger.
 */
public final class CacheBuilderFactory implements a.a.a_2 {
  private final StorageModule module;

  public CacheBuilderFactory(StorageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provide();
  }

  public com.c.a.c_2 provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideCacheBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<com.c.a.c_2> create(StorageModule module) {
    return new CacheBuilderFactory(module);
  }
}
