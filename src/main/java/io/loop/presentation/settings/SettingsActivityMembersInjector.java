/*
 * Field injector for the settings activity: it fills presenter and session from two providers,
 * calling each provider again on every injection.
 */
package io.loop.presentation.settings;

import dagger.MembersInjector;
import io.loop.domain.UserForm;
import javax.inject.Provider;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<UserForm> sessionProvider;

  public SettingsActivityMembersInjector(
      Provider<SettingsPresenter> presenterProvider, Provider<UserForm> sessionProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // These null checks only run when Java assertions are enabled.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> presenterProvider, Provider<UserForm> sessionProvider) {
    return new SettingsActivityMembersInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null target fails at once with a NullPointerException rather than on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter is set before session; whether repeated injections share instances depends on how
    // the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.session = sessionProvider.get();
  }
}
