package io.loop.presentation.auth;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Holds the target view and applies each animation frame to it through
 * LoginActivity.applyAnimatedColor.
 */
final class FlashInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final View view;

  private FlashInUpdateListener(View view) {
    this.view = view;
  }

  public static ValueAnimator.AnimatorUpdateListener create(View view) {
    return new FlashInUpdateListener(view);
  }

  @Override
  public void onAnimationUpdate(
      ValueAnimator animator) {
    // Called once per animation frame. The view is fixed at creation, so one listener serves
    // exactly one view.
    LoginActivity.applyAnimatedColor(this.view, animator);
  }
}
