/*
 * Sets MainActivity's sessionStore from a UserForm provider. injectMembers throws
 * NullPointerException for a null activity and calls the provider's get on each injection.
 */
package io.loop.presentation;

import dagger.MembersInjector;
import io.loop.domain.UserForm;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserForm> sessionStoreProvider;

  public MainActivityMembersInjector(Provider<UserForm> sessionStoreProvider) {
    // This null check runs only when assertions are enabled at runtime.
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserForm> sessionStoreProvider) {
    return new MainActivityMembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionStore = sessionStoreProvider.get();
  }
}
