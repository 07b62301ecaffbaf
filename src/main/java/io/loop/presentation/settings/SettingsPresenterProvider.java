/*
 * Factory that builds a new settings presenter on each get: it takes a use case from its provider,
 * passes it to the constructor, then runs the members injector over the result.
 */
package io.loop.presentation.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.usecase.user.ClearCacheUseCase;
import javax.inject.Provider;

public final class SettingsPresenterProvider implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> presenterInjector;

  private final Provider<ClearCacheUseCase> useCaseProvider;

  public SettingsPresenterProvider(
      MembersInjector<SettingsPresenter> presenterInjector,
      Provider<ClearCacheUseCase> useCaseProvider) {
    // Null arguments are only caught here when Java assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    // injectMembers returns the same presenter it injected, so get hands back the object it just
    // constructed.
    return MembersInjectors.injectMembers(
        presenterInjector, new SettingsPresenter(useCaseProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> presenterInjector,
      Provider<ClearCacheUseCase> useCaseProvider) {
    return new SettingsPresenterProvider(presenterInjector, useCaseProvider);
  }
}
