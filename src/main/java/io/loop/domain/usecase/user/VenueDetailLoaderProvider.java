package io.loop.domain.usecase.user;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.cache.settings.SettingsService;

/**
 * Provider for VenueDetailLoader; the constructor takes executor, scheduler source and settings
 * service in that order.
 */
public final class VenueDetailLoaderProvider implements a.a.a_2 {
  private final a.a_2<VenueDetailLoader> lazyLoader;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  private final b.a.a_2<SettingsService> settingsServiceProvider;

  public VenueDetailLoaderProvider(
      a.a_2<VenueDetailLoader> lazyLoader,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<SettingsService> settingsServiceProvider
      ) {  
    // Asserts are disabled by default, so these checks catch a null provider only in test or debug
    // runs.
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
  public Object a() {
    return provide();
  }

  /**
   * Dependencies are read in the order the VenueDetailLoader constructor expects, which differs
   * from the order of the fields only in name, not type.
   */
  public VenueDetailLoader provide() {
    return a.a.b_2.a(
        lazyLoader, 
        new VenueDetailLoader(
            taskExecutorProvider.a(),
            schedulerSourceProvider.a(),
            settingsServiceProvider.a()));
  }

  /**
   * Static factory that simply forwards to the constructor.
   */
  public static a.a.a_2<VenueDetailLoader> create(
      a.a_2<VenueDetailLoader> lazyLoader,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<SettingsService> settingsServiceProvider
      ) {  
    return new VenueDetailLoaderProvider(lazyLoader, taskExecutorProvider, schedulerSourceProvider, settingsServiceProvider);
  }
}
