package io.loop.presentation.injection;

import android.database.sqlite.SQLiteOpenHelper;

import io.loop.domain.scheduling.SchedulerSource;

/**
 * Provider that builds the database from the builder, the helper and the scheduler.
 */
public final class CacheFactory implements a.a.a_2 {
  private final StorageModule module;

  private final b.a.a_2<com.c.a.c_2> cacheBuilderProvider;

  private final b.a.a_2<SQLiteOpenHelper> helperProvider;

  private final b.a.a_2<SchedulerSource> schedulerProvider;

  public CacheFactory(
      StorageModule module,
      b.a.a_2<com.c.a.c_2> cacheBuilderProvider,
      b.a.a_2<SQLiteOpenHelper> helperProvider,
      b.a.a_2<SchedulerSource> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert cacheBuilderProvider != null;
    this.cacheBuilderProvider = cacheBuilderProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public com.c.a.a_2 provide() {
    // The three dependencies are resolved in argument order on every call. A null result fails
    // with this message.
    return a.a.c_2.a(
        module.provideCache(
            cacheBuilderProvider.a(), helperProvider.a(), schedulerProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<com.c.a.a_2> create(
      StorageModule module,
      b.a.a_2<com.c.a.c_2> cacheBuilderProvider,
      b.a.a_2<SQLiteOpenHelper> helperProvider,
      b.a.a_2<SchedulerSource> schedulerProvider) {
    return new CacheFactory(module, cacheBuilderProvider, helperProvider, schedulerProvider);
  }
}
