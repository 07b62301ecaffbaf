/*
 * Dagger factory that returns StorageModule's SqlBrite, created anew by the module on each get().
 */
package io.loop.presentation.injection;

/**
 * Provider for the database builder, which logs through DatabaseLogger.
 */
public final class SqlBriteFactory implements dagger.internal.Factory {
  private final StorageModule module;

  public SqlBriteFactory(StorageModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public com.squareup.sqlbrite.SqlBrite provide() {
    // Throws NullPointerException with this message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSqlBrite(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.squareup.sqlbrite.SqlBrite> create(StorageModule module) {
    return new SqlBriteFactory(module);
  }
}
