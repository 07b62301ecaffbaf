/*
 * Singleton ItemFilter that accepts every Venue because it delegates to
 * FavoriteVenuesLoader.isFavorite, which always returns true; non-Venue input throws
 * ClassCastException.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.ItemFilter;
import io.loop.domain.model.Venue;

final class AlwaysTrueFilter implements ItemFilter {
  private static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

  private AlwaysTrueFilter() {
  }

  public static ItemFilter getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean accept(Object venue) {
    return FavoriteVenuesLoader.isFavorite((Venue) venue);
  }
}
