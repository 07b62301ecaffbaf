package io.loop.presentation.injection;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.presentation.AndroidSchedulerProvider;

/**
 * Builds the SchedulerSource by passing the AndroidSchedulerProvider from the held provider into
 * ExecutorModule.provideScheduler.
 */
public final class SchedulerSourceFactory implements a.a.a_2 {
  private final ExecutorModule module;
  private final b.a.a_2<AndroidSchedulerProvider> provider;

  public SchedulerSourceFactory(ExecutorModule module, b.a.a_2<AndroidSchedulerProvider> provider) {
    // These asserts run only when the JVM enables assertions, so a null module or provider can
    // otherwise reach get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Asks the provider again and calls provideScheduler on every call, with no caching here.
   */
  public SchedulerSource get() {  
    return a.a.c_2.a(
        module.provideScheduler(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<SchedulerSource> create(ExecutorModule module, b.a.a_2<AndroidSchedulerProvider> provider) {  
    return new SchedulerSourceFactory(module, provider);
  }
}
