/*
 * Stateless Rx mapping function shared through one instance; it casts each value to Venue and
 * returns VenueLoader.isPresent for it.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.model.Venue;

final class VenueItemMapper implements rx.functions.Func1 {
  private static final VenueItemMapper INSTANCE = new VenueItemMapper();

  private VenueItemMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return VenueLoader.isPresent((Venue) value);
  }
}
