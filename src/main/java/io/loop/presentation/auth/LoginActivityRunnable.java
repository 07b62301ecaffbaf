package io.loop.presentation.auth;

/**
 * Defers focusFirstEmptyField on the held LoginActivity.FocusListener until the runnable is posted and run.
 */
final class LoginActivityRunnable implements Runnable {
  private final LoginActivity.FocusListener activity;

  private LoginActivityRunnable(LoginActivity.FocusListener activity) {
    this.activity = activity;
  }

  public static Runnable create(LoginActivity.FocusListener activity) {
    return new LoginActivityRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.focusFirstEmptyField();
  }
}
