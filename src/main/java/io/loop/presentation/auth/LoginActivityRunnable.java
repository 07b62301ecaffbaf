package io.loop.presentation.auth;

/**
 * Defers focusFirstEmptyField on the held LoginActivity.FocusListener until the runnable is posted and run.
 */
final class LoginActivityRunnable implements Runnable {
  private final LoginActivity.FocusListener listener;

  private LoginActivityRunnable(LoginActivity.FocusListener listener) {
    this.listener = listener;
  }

  public static Runnable create(LoginActivity.FocusListener listener) {
    return new LoginActivityRunnable(listener);
  }

  @Override
  public void run() {
    this.listener.focusFirstEmptyField();
  }
}
