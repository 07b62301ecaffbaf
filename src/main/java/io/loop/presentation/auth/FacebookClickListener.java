package io.loop.presentation.auth;

import android.view.View;

/**
 * Forwards a click to the activity through onFacebookClick, passing the clicked view
 * unchanged.
 */
final class FacebookClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  private FacebookClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get one.
   */
  public static View.OnClickListener create(LoginActivity activity) {
    return new FacebookClickListener(activity);
  }

  @Override
  public void onClick(
      View view) {
    this.activity.onFacebookClick(view);
  }
}
