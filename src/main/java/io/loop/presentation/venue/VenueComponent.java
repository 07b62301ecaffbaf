package io.loop.presentation.venue;

import io.loop.presentation.event.venue.VenueEventsFragment;

/**
 * Injection entry points, one method per target type.
 */
public interface VenueComponent {
  void injectVenueDetails(VenueDetailsActivity activity);

  void injectVenueFragment(VenueAboutViewModel fragment);

  void injectEvent(VenueEventsFragment fragment);
}
