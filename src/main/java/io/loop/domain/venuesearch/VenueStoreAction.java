/*
 * Action1 attached to each venue a follow request emits; it casts the value to Venue and forwards
 * it to VenueRepository.onCloudVenueLoaded, which triggers a refresh.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.model.Venue;

final class VenueStoreAction implements rx.functions.Action1 {
  private final VenueRepository repository;

  private VenueStoreAction(VenueRepository venueRepository) {
    this.repository = venueRepository;
  }

  public static rx.functions.Action1 create(VenueRepository venueRepository) {
    return new VenueStoreAction(venueRepository);
  }

  @Override
  public void call(Object venue) {
    this.repository.onCloudVenueLoaded((Venue) venue);
  }
}
