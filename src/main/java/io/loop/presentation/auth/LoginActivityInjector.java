/*
 * Declares a single call that fills the fields of a given LoginActivity.
 */
package io.loop.presentation.auth;

public interface LoginActivityInjector {
  void injectMembers(LoginActivity instance);
}
