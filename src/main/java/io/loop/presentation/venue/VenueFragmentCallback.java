/*
 * Adapts TransparentOverlayFragment.OverlayTouchListener to VenueAboutViewModel: create wraps the
 * target, and each overlay touch calls its disallowScrollInterception method.
 */
package io.loop.presentation.venue;

import io.loop.presentation.TransparentOverlayFragment;

// target class: VenueAboutViewModel
final class VenueFragmentCallback implements TransparentOverlayFragment.OverlayTouchListener {
  private final VenueAboutViewModel fragment;

  private VenueFragmentCallback(VenueAboutViewModel fragment) {
    this.fragment = fragment;
  }

  public static TransparentOverlayFragment.OverlayTouchListener create(
      VenueAboutViewModel fragment) {
    return new VenueFragmentCallback(fragment);
  }

  @Override
  public void onTouch() {
    fragment.disallowScrollInterception();
  }
}
