/*
 * Dagger factory that builds the SQLiteOpenHelper by passing the provided Application to
 * StorageModule.provideSqliteHelper, which returns a new DatabaseHelper on each call.
 */
package io.loop.presentation.injection;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqliteHelperFactory implements dagger.internal.Factory {
  private final StorageModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public SqliteHelperFactory(
      StorageModule module, javax.inject.Provider<Application> applicationProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SQLiteOpenHelper provide() {
    // The Application is requested from its provider on every call; a null result throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSqliteHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SQLiteOpenHelper> create(
      StorageModule module, javax.inject.Provider<Application> applicationProvider) {
    return new SqliteHelperFactory(module, applicationProvider);
  }
}
