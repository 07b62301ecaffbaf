package io.loop.domain.venuesearch;

import io.loop.domain.EventListener;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.CheckableRepository;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;

import java.util.concurrent.TimeUnit;

/**
 * Venue repository that loads single venues from the cloud storage service and writes saved venues
 * to both the disk and memory caches.
 */
public class VenueRepository extends CheckableRepository<Venue, String> {
  private final StorageService cloudSource;
  private final BoundedCache<String, Venue> memoryCache;
  private final BoundedCache<String, Venue> diskCache;
  private final EventListener scheduler2;

  VenueRepository(StorageService cloudSource, StorageCache mediaCache,
                  BoundedCache<String, Venue> memoryCache, BoundedCache<String, Venue> diskCache,
                  TaskExecutor executor, SchedulerSource schedulerSource, EventListener scheduler2) {
    super(mediaCache, executor, schedulerSource);
    this.cloudSource = cloudSource;
    this.memoryCache = memoryCache;
    this.diskCache = diskCache;
    this.scheduler2 = scheduler2;
  }

  public rx.Observable<Venue> follow(Venue venue, boolean flipLocally) {
    return super.toggleItem(venue, flipLocally);
  }

  @Override
  protected rx.Observable<Venue> loadChecked(String venueId) {
    // The follow times out after 10 seconds; every venue emitted triggers a refresh on the event
    // listener.
    return cloudSource.followVenue(venueId)
                      .timeout(10L, TimeUnit.SECONDS)
                      .observeOn(schedulerSource.getScheduler())
                      .doOnNext(VenueStoreAction.create(this));
  }

  @Override
  protected rx.Observable<Venue> loadUnchecked(final String venueId) {
    // The unfollow request has the same 10 second timeout; emitted venues also trigger a refresh.
    return cloudSource
        .unfollowVenue(venueId)
        .timeout(10L, TimeUnit.SECONDS)
        .observeOn(schedulerSource.getScheduler())
        .doOnNext(VenueLoadAction.create(this));
  }

  /**
   * The venue argument is not used; only a refresh is fired.
   */
  final void onCloudVenueLoaded(Venue venue) {
    scheduler2.onRefresh();
  }

  void onLocalVenueLoaded(Venue event) {
    scheduler2.onRefresh();
  }

  /**
   * Disk is written before memory, both under the venue's key, so an exception on the
   * disk write leaves memory unchanged.
   */
  @Override
  protected void saveItem(Venue venue) {
    diskCache.put(venue.getKey(), venue);
    memoryCache.put(venue.getKey(), venue);
  }
}
