/*
 * Loads a single venue by id, trying the cloud first and, if that errors, falling back to the
 * memory cache followed by the local store. The cloud request times out after 15 seconds and runs
 * on the task executor. Its errors go to SearchErrorLogger before the fallback takes over.
 */
package io.loop.domain.venuesearch;

import io.loop.data.Logger;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class VenueLoader extends SchedulingBase {
  private final StorageService                cloudSource;
  private final StorageCache                  localSource;
  private final BoundedCache<String, Venue> cache;

  public VenueLoader(StorageService cloudSource, StorageCache localSource,
                     BoundedCache<String, Venue> cache, TaskExecutor executor,
                     SchedulerSource schedulerSource) {
    super(executor, schedulerSource);
    this.cloudSource = cloudSource;
    this.localSource = localSource;
    this.cache = cache;
  }

  public rx.Observable<Venue> loadVenue(String venueId) {
    // The fallback Observable is assembled as soon as loadVenue is called, before any cloud error,
    // because Java evaluates the argument eagerly.
    return loadFromCloud(venueId).onErrorResumeNext(loadFromLocal(venueId));
  }

  private rx.Observable<Venue> loadFromLocal(String venueId) {
    // concat subscribes to the local store only if the memory cache's find completes without
    // emitting a venue that passes takeFirst's predicate.
    return rx.Observable
        .concat(cache.find(venueId), localSource.find(venueId))
        .takeFirst(VenueItemMapper.getInstance());
  }

  static Boolean isPresent(Venue venue) {
    return venue != null;
  }

  private rx.Observable<Venue> loadFromCloud(String venueId) {
    return cloudSource.getItem(venueId)
        .timeout(15L, TimeUnit.SECONDS)
        .observeOn(schedulerSource.getScheduler())
        .subscribeOn(Schedulers.from(executor))
        .observeOn(schedulerSource.getScheduler())
        .doOnError(SearchErrorLogger.getInstance());
  }

  /**
   * Ignores the throwable and logs a fixed message.
   */
  static void logCloudError(Throwable e) {
    Logger.debug("Error loading venue from cloud");
  }
}
