package io.loop.presentation.venue;

import io.loop.domain.model.Venue;

/**
 * Callbacks VenueDetailsPresenter uses for the loaded venue and the follow results.
 */
public interface VenueView {

  /**
   * VenueDetailsActivity treats the first call as the initial load.
   */
  void showVenue(Venue venue);

  void showLoadError();

  void showFollowUnavailable();

  void showFollowed(Venue venue);

  void showFollowError();
}
