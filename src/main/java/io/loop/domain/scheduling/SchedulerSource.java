/*
 * Supplies the Scheduler that repository chains deliver their results on.
 */
package io.loop.domain.scheduling;

import rx.Scheduler;

public interface SchedulerSource {

    Scheduler getScheduler();

}
