/*
 * Supplies the scheduler source and a thread-pool TaskExecutor sized from the device's processor
 * count, with keep-alive values of 1 second passed to AsyncExecutor.
 */
package io.loop.presentation.injection;

import java.util.concurrent.TimeUnit;

import io.loop.data.executor.AsyncExecutor;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.presentation.AndroidSchedulerProvider;

public class ExecutorModule {
	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * Example: with 4 processors the core size is 5 and the maximum is 9.
	 */
	private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

	public SchedulerSource provideScheduler(AndroidSchedulerProvider androidSchedulerProvider) {
		// The Android scheduler provider is returned as-is as the SchedulerSource.
		return androidSchedulerProvider;
	}

	public TaskExecutor provideThreadPool(
			int corePoolSize,
			int maxPoolSize,
			int keepAliveTime,
			TimeUnit keepAliveUnit
	) {
		return new AsyncExecutor(corePoolSize, maxPoolSize, keepAliveTime, keepAliveUnit);
	}

	public int getCorePoolSize() {
		return CORE_POOL_SIZE;
	}

	public int getMaxPoolSize() {
		return MAX_POOL_SIZE;
	}

	public int getKeepAliveTime() {
		return 1;
	}

	public TimeUnit getKeepAliveUnit() {
		return TimeUnit.SECONDS;
	}
}
