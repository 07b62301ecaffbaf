package io.loop.presentation.injection;

import io.loop.data.user.NetworkUserRepository;
import io.loop.domain.cache.settings.SettingsService;

/**
 * Provider that builds the SettingsService from the network user repository.
 */
public final class SettingsServiceFactory implements a.a.a_2 {
  private final CacheModule module;

  private final b.a.a_2<NetworkUserRepository> dataProvider;

  public SettingsServiceFactory(CacheModule module, b.a.a_2<NetworkUserRepository> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public SettingsService provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideSettingsService(dataProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<SettingsService> create(
      CacheModule module, b.a.a_2<NetworkUserRepository> dataProvider) {
    return new SettingsServiceFactory(module, dataProvider);
  }
}
