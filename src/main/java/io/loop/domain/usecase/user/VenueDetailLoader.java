package io.loop.domain.usecase.user;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.cache.settings.SettingsService;

import rx.schedulers.Schedulers;

/**
 * Requests a password reset through the settings service, running the work on the executor and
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
   * The email is passed straight to requestPasswordReset; no null or empty check is made here.
   */
  public rx.Observable requestPasswordReset(String email) {
    return cloudSource.requestPasswordReset(email)
                      .subscribeOn(Schedulers.from(executor))
                      .observeOn(schedulerSource.getScheduler());
  }
}
