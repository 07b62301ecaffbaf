/*
 * Adapts View.OnClickListener to VenueAboutViewModel: create wraps the target, and each click
 * passes the clicked view to its scrollToMap method.
 */
package io.loop.presentation.venue;

import android.view.View;

// target class: VenueAboutViewModel
final class VenueFragmentClickListener implements View.OnClickListener {
  private final VenueAboutViewModel fragment;

  private VenueFragmentClickListener(VenueAboutViewModel fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(VenueAboutViewModel fragment) {
    return new VenueFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.scrollToMap(view);
  }
}
