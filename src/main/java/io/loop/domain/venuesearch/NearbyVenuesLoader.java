/*
 * Gives DataRepository a followed-venues network fetch that times out after 15 seconds and a
 * memory read filtered through NearbyVenueFilter. loadFollowedVenues passes straight through to
 * the inherited loadPage.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.DataRepository;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Pages of followed venues from the network with a memory cache; it has no local disk source.
 */
public class NearbyVenuesLoader extends DataRepository<String, Venue> {
  private final StorageService          cloudSource;
  private final BoundedCache<String, Venue> cache;

  public NearbyVenuesLoader(StorageService cloudSource, BoundedCache<String, Venue> cache,
      TaskExecutor executor, SchedulerSource schedulerSource) {
    // Null is passed as the local source, and loadFromDisk is not overridden here.
    super(null, cache, executor, schedulerSource);
    this.cloudSource = cloudSource;
    this.cache = cache;
  }

  public rx.Observable<List<Venue>> loadFollowedVenues(int pageNumber, int pageSize, boolean force) {
    // The key is null since fetchFromNetwork ignores it.
    return super.loadPage(null, pageNumber, pageSize, force);
  }

  @Override
  protected rx.Observable<List<Venue>> fetchFromNetwork(String ignored, int pageNumber,
                                              int pageSize) {
    // Requests the followed venues and fails after 15 seconds.
    return cloudSource.getFollowedVenues(pageNumber, pageSize)
                      .timeout(15L, TimeUnit.SECONDS)
                      .observeOn(schedulerSource.getScheduler());
  }

  @Override
  protected rx.Observable<List<Venue>> loadFromMemory() {
    // NearbyVenueFilter accepts every venue because isNearby always returns true, so no cached
    // venue is excluded.
    return cache.filter(NearbyVenueFilter.getInstance());
  }

  /**
   * Always returns true, and both NearbyVenueFilter's result and loadFromMemory's contents depend
   * on it.
   */
  static boolean isNearby(Venue venue) {
    return true;
  }
}
