/*
 * Dagger factory that supplies SettingsCache by taking a LocalUserRepository from its provider and
 * passing it to CacheModule.bindSettingsCache on every get() call.
 */
package io.loop.presentation.injection;

import io.loop.data.user.LocalUserRepository;
import io.loop.domain.cache.settings.SettingsCache;

public final class SettingsCacheFactory implements dagger.internal.Factory {
  private final CacheModule module;

  private final javax.inject.Provider<LocalUserRepository> dataProvider;

  public SettingsCacheFactory(CacheModule module, javax.inject.Provider<LocalUserRepository> dataProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SettingsCache provide() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNull(
        module.bindSettingsCache(dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SettingsCache> create(
      CacheModule module, javax.inject.Provider<LocalUserRepository> dataProvider) {
    return new SettingsCacheFactory(module, dataProvider);
  }
}
