package io.loop.presentation.injection;

import java.util.concurrent.TimeUnit;

import io.loop.domain.scheduling.TaskExecutor;

/**
 * Provider that builds the TaskExecutor from four separately injected pool settings.
 */
public final class ThreadPoolFactory implements a.a.a_2 {
  private final ExecutorModule module;

  private final b.a.a_2<Integer> corePoolSizeProvider;

  private final b.a.a_2<Integer> maxPoolSizeProvider;

  private final b.a.a_2<Integer> keepAliveTimeProvider;

  private final b.a.a_2<TimeUnit> keepAliveUnitProvider;

  public ThreadPoolFactory(
      ExecutorModule module,
      b.a.a_2<Integer> corePoolSizeProvider,
      b.a.a_2<Integer> maxPoolSizeProvider,
      b.a.a_2<Integer> keepAliveTimeProvider,
      b.a.a_2<TimeUnit> keepAliveUnitProvider) {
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
  public Object a() {
    return provide();
  }

  public TaskExecutor provide() {
    // The arguments must keep this order: core size, maximum size, keep-alive time, unit. The
    // Integers are unboxed, so a null value would throw.
    return a.a.c_2.a(
        module.provideThreadPool(
            corePoolSizeProvider.a(),
            maxPoolSizeProvider.a(),
            keepAliveTimeProvider.a(),
            keepAliveUnitProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<TaskExecutor> create(
      ExecutorModule module,
      b.a.a_2<Integer> corePoolSizeProvider,
      b.a.a_2<Integer> maxPoolSizeProvider,
      b.a.a_2<Integer> keepAliveTimeProvider,
      b.a.a_2<TimeUnit> keepAliveUnitProvider) {
    return new ThreadPoolFactory(
        module, corePoolSizeProvider, maxPoolSizeProvider, keepAliveTimeProvider, keepAliveUnitProvider);
  }
}
