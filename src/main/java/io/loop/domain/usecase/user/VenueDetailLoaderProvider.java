/*
 * Creates VenueDetailLoader objects on demand. provide reads the executor, scheduler source and
 * settings service providers once each and builds the loader. It then hands the loader to
 * dagger.internal.MembersInjectors.injectMembers with the stored MembersInjector and returns that
 * call's result. get is an Object-typed alias for provide, and the static create just calls the
 * constructor.
 */
package io.loop.domain.usecase.user;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.cache.settings.SettingsService;

public final class VenueDetailLoaderProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<VenueDetailLoader> lazyLoader;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  private final javax.inject.Provider<SettingsService> settingsServiceProvider;

  public VenueDetailLoaderProvider(
      dagger.MembersInjector<VenueDetailLoader> lazyLoader,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<SettingsService> settingsServiceProvider
      ) {  
    // Checked only when assertions are enabled; with them disabled a null provider is kept and
    // fails later in provide.
    assert lazyLoader != null;
    this.lazyLoader = lazyLoader;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The executor and scheduler source come first because VenueDetailLoader's constructor takes
   * them in that order, with the settings service last.
   */
  public VenueDetailLoader provide() {
    return dagger.internal.MembersInjectors.injectMembers(
        lazyLoader, 
        new VenueDetailLoader(
            taskExecutorProvider.get(),
            schedulerSourceProvider.get(),
            settingsServiceProvider.get()));
  }

  public static dagger.internal.Factory<VenueDetailLoader> create(
      dagger.MembersInjector<VenueDetailLoader> lazyLoader,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<SettingsService> settingsServiceProvider
      ) {  
    return new VenueDetailLoaderProvider(lazyLoader, taskExecutorProvider, schedulerSourceProvider, settingsServiceProvider);
  }
}
