/*
 * Dagger factory that builds the TaskExecutor. It reads the core pool size, maximum pool size,
 * keep-alive time and keep-alive unit from four providers and passes them to
 * ExecutorModule.provideThreadPool, which creates a new AsyncExecutor. Each get() call repeats
 * this, so every call returns a new executor.
 */
package io.loop.presentation.injection;

import java.util.concurrent.TimeUnit;

import io.loop.domain.scheduling.TaskExecutor;

public final class ThreadPoolFactory implements dagger.internal.Factory {
  private final ExecutorModule module;

  private final javax.inject.Provider<Integer> corePoolSizeProvider;

  private final javax.inject.Provider<Integer> maxPoolSizeProvider;

  private final javax.inject.Provider<Integer> keepAliveTimeProvider;

  private final javax.inject.Provider<TimeUnit> keepAliveUnitProvider;

  public ThreadPoolFactory(
      ExecutorModule module,
      javax.inject.Provider<Integer> corePoolSizeProvider,
      javax.inject.Provider<Integer> maxPoolSizeProvider,
      javax.inject.Provider<Integer> keepAliveTimeProvider,
      javax.inject.Provider<TimeUnit> keepAliveUnitProvider) {
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert corePoolSizeProvider != null;
    this.corePoolSizeProvider = corePoolSizeProvider;
    assert maxPoolSizeProvider != null;
    this.maxPoolSizeProvider = maxPoolSizeProvider;
    assert keepAliveTimeProvider != null;
    this.keepAliveTimeProvider = keepAliveTimeProvider;
    assert keepAliveUnitProvider != null;
    this.keepAliveUnitProvider = keepAliveUnitProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public TaskExecutor provide() {
    // The Integer values are unboxed into the module's int parameters, so a null from any of the
    // three Integer providers throws NullPointerException before the module runs. Example: with
    // the ExecutorModule providers on a 4-processor device this passes 5, 9, 1 and SECONDS.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideThreadPool(
            corePoolSizeProvider.get(),
            maxPoolSizeProvider.get(),
            keepAliveTimeProvider.get(),
            keepAliveUnitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TaskExecutor> create(
      ExecutorModule module,
      javax.inject.Provider<Integer> corePoolSizeProvider,
      javax.inject.Provider<Integer> maxPoolSizeProvider,
      javax.inject.Provider<Integer> keepAliveTimeProvider,
      javax.inject.Provider<TimeUnit> keepAliveUnitProvider) {
    return new ThreadPoolFactory(
        module, corePoolSizeProvider, maxPoolSizeProvider, keepAliveTimeProvider, keepAliveUnitProvider);
  }
}
