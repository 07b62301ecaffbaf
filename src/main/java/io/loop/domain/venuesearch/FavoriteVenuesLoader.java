/*
 * Extends DataRepository with venue-specific pieces: a network page fetch with a 15 second
 * timeout, a disk read of every stored item and an unrestricted memory read. Cache clearing is
 * gated by a flag. loadVenues records that flag in a field and then delegates to the inherited
 * loadPage.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.DataRepository;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Pages of all venues, backed by the network, the local store and a memory cache.
 */
public class FavoriteVenuesLoader extends DataRepository<String, Venue> {
  private final StorageService         cloudSource;
  private final BoundedCache<String, Venue> cache;
  private final StorageCache          localSource;
  // caches are only cleared when a refresh was requested
  private boolean                refresh;

  public FavoriteVenuesLoader(StorageService cloudSource, StorageCache localSource,
      BoundedCache<String, Venue> cache, TaskExecutor executor, SchedulerSource schedulerSource) {
    super(localSource, cache, executor, schedulerSource);
    this.cloudSource = cloudSource;
    this.localSource = localSource;
    this.cache = cache;
  }

  public rx.Observable<List<Venue>> loadVenues(int pageNumber, int pageSize, boolean force,
                                        boolean refresh) {
    // Written before loadPage, so any clearCaches call made during this load sees this request's
    // value; the field keeps that value until the next loadVenues call.
    this.refresh = refresh;
    // The key is null because fetchFromNetwork ignores it.
    return super.loadPage(null, pageNumber, pageSize, force);
  }

  @Override
  protected rx.Observable<List<Venue>> fetchFromNetwork(String ignored, int pageNumber, int pageSize) {
    return cloudSource
        .getPage(pageNumber, pageSize)
        .timeout(15L, TimeUnit.SECONDS)
        .observeOn(schedulerSource.getScheduler());
  }

  @Override
  protected rx.Observable<List<Venue>> loadFromDisk() {
    return localSource.getAllItems();
  }

  @Override
  protected void clearCaches() {
    if (refresh) {
      super.clearCaches();
    }
  }

  @Override
  protected rx.Observable<List<Venue>> loadFromMemory() {
    // AlwaysTrueFilter accepts every venue, so this returns whatever the cache's filter yields
    // when nothing is excluded.
    return cache.filter(AlwaysTrueFilter.getInstance());
  }

  static boolean isFavorite(Venue venue) {
    return true;
  }
}
