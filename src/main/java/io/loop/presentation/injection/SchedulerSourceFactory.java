/*
 * Produces the SchedulerSource by handing an AndroidSchedulerProvider from the provider to
 * ExecutorModule.provideScheduler on each get. Unlike its neighbours it depends on ExecutorModule
 * rather than CacheModule, so whoever builds it must supply that module instance.
 */
package io.loop.presentation.injection;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.presentation.AndroidSchedulerProvider;

public final class SchedulerSourceFactory implements dagger.internal.Factory {
  private final ExecutorModule module;
  private final javax.inject.Provider<AndroidSchedulerProvider> provider;

  public SchedulerSourceFactory(ExecutorModule module, javax.inject.Provider<AndroidSchedulerProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }


  /**
   * A null result from provideScheduler becomes a NullPointerException here rather than reaching
   * the caller.
   */
  public SchedulerSource get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideScheduler(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SchedulerSource> create(ExecutorModule module, javax.inject.Provider<AndroidSchedulerProvider> provider) {  
    return new SchedulerSourceFactory(module, provider);
  }
}
