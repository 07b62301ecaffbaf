/*
 * Adapts ViewUtils.PreDrawCallback to VenueDetailsActivity: create wraps the activity, and each
 * run() call forwards to that activity's handlePreDraw method.
 */
package io.loop.presentation.venue;

import io.loop.presentation.util.ViewUtils;

// target class: VenueDetailsActivity
final class VenueDetailsActionCallback implements ViewUtils.PreDrawCallback {
  private final VenueDetailsActivity activity;

  private VenueDetailsActionCallback(VenueDetailsActivity activity) {
    this.activity = activity;
  }

  public static ViewUtils.PreDrawCallback create(VenueDetailsActivity activity) {
    return new VenueDetailsActionCallback(activity);
  }

  @Override
  public void run() {
    activity.handlePreDraw();
  }
}
