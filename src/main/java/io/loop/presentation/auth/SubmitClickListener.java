package io.loop.presentation.auth;

import android.view.View;

/**
 * Forwards a click to the activity through onSubmitClick, passing the clicked view
 * unchanged.
 */
final class SubmitClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  private SubmitClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get one.
   */
  public static View.OnClickListener create(LoginActivity activity) {
    return new SubmitClickListener(activity);
  }

  @Override
  public void onClick(
      View view) {
    this.activity.onSubmitClick(view);
  }
}
