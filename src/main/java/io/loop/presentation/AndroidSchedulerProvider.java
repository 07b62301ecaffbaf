/*
 * Hands domain code that asks a SchedulerSource for a scheduler the Android main-thread scheduler.
 */
package io.loop.presentation;

import io.loop.domain.scheduling.SchedulerSource;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class AndroidSchedulerProvider implements SchedulerSource {

  @Override
  public Scheduler getScheduler() {
    return AndroidSchedulers.mainThread();
  }

}
