package io.loop.presentation.auth;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Delegates editor actions to onPasswordEditorAction; its boolean result tells TextView whether the
 * action was consumed.
 */
final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
  private final LoginActivity activity;

  private PasswordEditorActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(LoginActivity activity) {
    return new PasswordEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(
      TextView view, int actionId, KeyEvent event) {
    // The event is null unless the action came from an Enter key; returning false lets TextView
    // apply its default handling.
    return this.activity.onPasswordEditorAction(view, actionId, event);
  }
}
