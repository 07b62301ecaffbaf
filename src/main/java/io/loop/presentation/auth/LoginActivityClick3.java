package io.loop.presentation.auth;

import android.view.View;

/**
 * Forwards a click to the activity through onSubmitClick, passing the clicked view
 * unchanged.
 */
final class LoginActivityClick3 implements View.OnClickListener {
  private final LoginActivity activity;

  private LoginActivityClick3(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginActivityClick3(activity);
  }

  @Override
  public void onClick(
      View view) {
    this.activity.onSubmitClick(view);
  }
}
