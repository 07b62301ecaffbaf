/*
 * Dagger factory that supplies SettingsService by taking a NetworkUserRepository from its provider
 * and passing it to CacheModule.bindSettingsService on every get() call.
 */
package io.loop.presentation.injection;

import io.loop.data.user.NetworkUserRepository;
import io.loop.domain.cache.settings.SettingsService;

public final class SettingsServiceFactory implements dagger.internal.Factory {
  private final CacheModule module;

  private final javax.inject.Provider<NetworkUserRepository> dataProvider;

  public SettingsServiceFactory(CacheModule module, javax.inject.Provider<NetworkUserRepository> dataProvider) {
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

  public SettingsService provide() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNull(
        module.bindSettingsService(dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SettingsService> create(
      CacheModule module, javax.inject.Provider<NetworkUserRepository> dataProvider) {
    return new SettingsServiceFactory(module, dataProvider);
  }
}
