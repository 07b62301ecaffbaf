package io.loop.presentation.injection;

import io.loop.data.user.LocalUserRepository;
import io.loop.domain.cache.settings.SettingsCache;

/**
 * Provider that builds the SettingsCache from the local user repository.
 */
public final class SettingsCacheFactory implements a.a.a_2 {
  private final CacheModule module;

  private final b.a.a_2<LocalUserRepository> dataProvider;

  public SettingsCacheFactory(CacheModule module, b.a.a_2<LocalUserRepository> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public SettingsCache provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideSettingsCache(dataProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<SettingsCache> create(
      CacheModule module, b.a.a_2<LocalUserRepository> dataProvider) {
    return new SettingsCacheFactory(module, dataProvider);
  }
}
