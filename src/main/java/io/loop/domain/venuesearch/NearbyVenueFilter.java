/*
 * Singleton ItemFilter, created in a static initializer, that accepts every Venue because
 * NearbyVenuesLoader.isNearby always returns true; other objects throw ClassCastException.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.ItemFilter;
import io.loop.domain.model.Venue;

final class NearbyVenueFilter implements ItemFilter {
  private static final NearbyVenueFilter INSTANCE;

  private NearbyVenueFilter() {
  }

  public static ItemFilter getInstance() {
    return INSTANCE;
  }

  static {
    INSTANCE = new NearbyVenueFilter();
  }

  @Override
  public boolean accept(Object venue) {
    return NearbyVenuesLoader.isNearby((Venue) venue);
  }
}
