/*
 * Sends each frame of the search-bar cross-fade animator to MainActivity.updateCrossFade, which
 * sets the search bar and toolbar alpha from the animated value.
 */
package io.loop.presentation;

import android.animation.ValueAnimator;

final class MainAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final MainActivity activity;

  private MainAlphaUpdateListener(MainActivity activity) {
    this.activity = activity;
  }

  public static ValueAnimator.AnimatorUpdateListener create(MainActivity activity) {
    return new MainAlphaUpdateListener(activity);
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    activity.updateCrossFade(animation);
  }
}
