package io.loop.presentation.auth;

import android.view.View;

/**
 * Forwards a click to the activity through toggleSignUp, passing the clicked view
 * unchanged.
 */
final class ToggleSignUpClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  private ToggleSignUpClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get one.
   */
  public static View.OnClickListener create(LoginActivity activity) {
    return new ToggleSignUpClickListener(activity);
  }

  @Override
  public void onClick(
      View view) {
    this.activity.toggleSignUp(view);
  }
}
