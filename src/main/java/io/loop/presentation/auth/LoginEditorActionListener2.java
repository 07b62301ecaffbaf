package io.loop.presentation.auth;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Delegates editor actions through onConfirmEditorAction; its boolean result tells TextView whether the
 * action was consumed.
 */
final class LoginEditorActionListener2 implements TextView.OnEditorActionListener {
  private final LoginActivity activity;

  private LoginEditorActionListener2(LoginActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(LoginActivity activity) {
    return new LoginEditorActionListener2(activity);
  }

  @Override
  public boolean onEditorAction(
      TextView view, int actionId, KeyEvent event) {
    return this.activity.onConfirmEditorAction(view, actionId, event);
  }
}
