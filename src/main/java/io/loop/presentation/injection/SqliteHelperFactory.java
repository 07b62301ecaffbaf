package io.loop.presentation.injection;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Provider that builds the SQLiteOpenHelper from the Application.
 */
public final class SqliteHelperFactory implements a.a.a_2 {
  private final StorageModule module;

  private final b.a.a_2<Application> applicationProvider;

  public SqliteHelperFactory(
      StorageModule module, b.a.a_2<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public SQLiteOpenHelper provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideSqliteHelper(applicationProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<SQLiteOpenHelper> create(
      StorageModule module, b.a.a_2<Application> applicationProvider) {
    return new SqliteHelperFactory(module, applicationProvider);
  }
}
