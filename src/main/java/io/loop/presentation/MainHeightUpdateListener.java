/*
 * Sends each frame of the tabs-container height animator to MainActivity.updateContainerHeight,
 * which writes the animated integer into the container's layout height.
 */
package io.loop.presentation;

import android.animation.ValueAnimator;

final class MainHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final MainActivity activity;

  private MainHeightUpdateListener(MainActivity activity) {
    this.activity = activity;
  }

  public static ValueAnimator.AnimatorUpdateListener create(MainActivity activity) {
    return new MainHeightUpdateListener(activity);
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    activity.updateContainerHeight(animation);
  }
}
