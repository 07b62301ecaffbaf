/*
 * Executor that repositories wrap with Schedulers.from to run loads.
 */
package io.loop.domain.scheduling;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
