/*
 * Supplies a venue and whether it is followed to whatever receives it.
 */
package io.loop.presentation.venue;

import io.loop.domain.model.Venue;

public interface VenueDependencies {

  Venue getVenue();

  boolean isVenueFollowed();
}
