package io.loop.presentation.auth;

/**
 * Defers focusFirstEmptyField on the held LoginActivity$1 until the runnable is posted and run.
 */
final class LoginActivityRunnable implements Runnable {
  private final LoginActivity$1 activity;

  private LoginActivityRunnable(LoginActivity$1 activity) {
    this.activity = activity;
  }

  public static Runnable create(LoginActivity$1 activity) {
    return new LoginActivityRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.focusFirstEmptyField();
  }
}
