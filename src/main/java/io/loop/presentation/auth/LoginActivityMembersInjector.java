/*
 * Sets the presenter and session fields of an existing LoginActivity from two providers, and
 * create is a static shorthand for the constructor.
 */
package io.loop.presentation.auth;

import dagger.MembersInjector;

import io.loop.domain.UserForm;

import javax.inject.Provider;

/**
 * Fills presenter and session on an existing LoginActivity; each injection asks the providers
 * anew.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<UserForm> sessionProvider;

  public LoginActivityMembersInjector(
      Provider<LoginPresenter> presenterProvider,
      Provider<UserForm> sessionProvider) {
    // These asserts only act when Java assertions are enabled, so they are not a run-time null
    // guard in every build.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider,
      Provider<UserForm> sessionProvider) {
    return new LoginActivityMembersInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
  // A null instance is rejected before either provider is asked, so no presenter or session is
  // built for it.
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  // Both fields are written directly from this class, so in LoginActivity they must stay visible
  // to this package and cannot be private.
  instance.presenter = presenterProvider.get();
  instance.session = sessionProvider.get();
  }
}
