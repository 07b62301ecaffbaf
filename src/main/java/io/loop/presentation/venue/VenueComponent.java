package io.loop.presentation.venue;

import io.loop.presentation.event.list.EventSubscriber;

/**
 * Injection entry points, one overload per target type.
 */
public interface VenueComponent {
  void inject(VenueDetailsActivity activity);

  void inject(VenueAboutViewModel fragment);

  void inject(EventSubscriber fragment);
}
