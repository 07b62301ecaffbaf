package io.loop.domain.usecase.user;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.cache.settings.SettingsService;

import rx.schedulers.Schedulers;

/**
 * Loads a venue detail through the settings service, running the work on the executor and
 * delivering on the scheduler from schedulerSource.
 */
public class VenueDetailLoader extends SchedulingBase {
  private final SettingsService cloudSource;

  VenueDetailLoader(TaskExecutor executor, SchedulerSource schedulerSource,
                    SettingsService cloudSource) {
    super(executor, schedulerSource);
    this.cloudSource = cloudSource;
  }

  /**
   * The venue id is passed straight to removeSetting; no null or empty check is made here.
   */
  public rx.Observable loadVenueDetail(String venueId) {
    return cloudSource.removeSetting(venueId)
                      .subscribeOn(Schedulers.from(executor))
                      .observeOn(schedulerSource.getScheduler());
  }
}
