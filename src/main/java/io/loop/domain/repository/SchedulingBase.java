/*
 * Holds the executor that subclass chains subscribe on and the scheduler source they observe
 * results on.
 */
package io.loop.domain.repository;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public abstract class SchedulingBase {

    protected final TaskExecutor executor;
    protected final SchedulerSource schedulerSource;

    protected SchedulingBase(TaskExecutor executor, SchedulerSource scheduler) {
        this.executor = executor;
        this.schedulerSource = scheduler;
    }
}
