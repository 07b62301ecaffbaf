package io.loop.domain.venuesearch;

import io.loop.domain.model.Venue;

/**
 * Callback that reports each venue the unfollow request returns back to the repository.
 */
final class VenueLoadAction implements rx.functions.Action1 {
  private final VenueRepository repository;

  private VenueLoadAction(VenueRepository venueRepository) {
    this.repository = venueRepository;
  }

  public static rx.functions.Action1 create(VenueRepository venueRepository) {
    return new VenueLoadAction(venueRepository);
  }

  @Override
  public void call(Object venue) {
    // The cast assumes only Venue values are emitted.
    repository.onLocalVenueLoaded((Venue) venue);
  }
}
