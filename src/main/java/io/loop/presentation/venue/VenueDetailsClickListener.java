/*
 * Adapts View.OnClickListener to VenueDetailsActivity: create wraps the activity, and each click
 * passes the clicked view on to its onFollowClick method.
 */
package io.loop.presentation.venue;

import android.view.View;

// target class: VenueDetailsActivity
final class VenueDetailsClickListener implements View.OnClickListener {
  private final VenueDetailsActivity activity;

  private VenueDetailsClickListener(VenueDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VenueDetailsActivity activity) {
    return new VenueDetailsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFollowClick(view);
  }
}
