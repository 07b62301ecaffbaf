/*
 * Dagger factory that builds the BriteDatabase on each get() call. It pulls the SqlBrite, the
 * SQLiteOpenHelper and the scheduler source from their providers and hands them to
 * StorageModule.provideBriteDatabase. create is a static shortcut for the constructor.
 */
package io.loop.presentation.injection;

import android.database.sqlite.SQLiteOpenHelper;

import io.loop.domain.scheduling.SchedulerSource;

public final class BriteDatabaseFactory implements dagger.internal.Factory {
  private final StorageModule module;

  private final javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider;

  private final javax.inject.Provider<SQLiteOpenHelper> helperProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerProvider;

  public BriteDatabaseFactory(
      StorageModule module,
      javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider,
      javax.inject.Provider<SQLiteOpenHelper> helperProvider,
      javax.inject.Provider<SchedulerSource> schedulerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Each call invokes provide, which runs the module method again.
    return provide();
  }

  public com.squareup.sqlbrite.BriteDatabase provide() {
    // Throws NullPointerException with this message if the module returns null. The providers are
    // read in argument order: sqlBrite, then helper, then scheduler.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideBriteDatabase(
            sqlBriteProvider.get(), helperProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.squareup.sqlbrite.BriteDatabase> create(
      StorageModule module,
      javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider,
      javax.inject.Provider<SQLiteOpenHelper> helperProvider,
      javax.inject.Provider<SchedulerSource> schedulerProvider) {
    return new BriteDatabaseFactory(module, sqlBriteProvider, helperProvider, schedulerProvider);
  }
}
