/*
 * Builds SearchLoader objects from five javax.inject providers and a dagger MembersInjector. Each
 * buildSearchLoader call reads every provider once and constructs the loader with those values. It
 * returns what dagger.internal.MembersInjectors.injectMembers yields for that loader, and get
 * forwards to the same method.
 */
package io.loop.domain.usecase.user;

import io.loop.domain.UserForm;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;

public final class SearchLoaderProvider implements dagger.internal.Factory {
  /**
   * Applied to each new SearchLoader after its constructor runs; it supplies no constructor
   * argument.
   */
  private final dagger.MembersInjector<SearchLoader> lazyLoader;

  private final javax.inject.Provider<SettingsService> settingsServiceProvider;

  private final javax.inject.Provider<SettingsCache> settingsCacheProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  private final javax.inject.Provider<UserForm> userFormProvider;

  public SearchLoaderProvider(
      dagger.MembersInjector<SearchLoader> lazyLoader,
      javax.inject.Provider<SettingsService> settingsServiceProvider,
      javax.inject.Provider<SettingsCache> settingsCacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<UserForm> userFormProvider
      ) {  
    // Null checks happen only with assertions enabled; otherwise a null provider surfaces later as
    // a NullPointerException inside buildSearchLoader.
    assert lazyLoader != null;
    this.lazyLoader = lazyLoader;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
    assert userFormProvider != null;
    this.userFormProvider = userFormProvider;
  }

  @Override
  public Object get() {
    return buildSearchLoader();
  }

  /**
   * The settings cache is passed second, ahead of the executor and scheduler source. This matches
   * SearchLoader's constructor rather than the executor-first order that SchedulingBase's
   * constructor takes.
   */
  public SearchLoader buildSearchLoader() {
    return dagger.internal.MembersInjectors.injectMembers(
        lazyLoader, 
        new SearchLoader(
            settingsServiceProvider.get(),
            settingsCacheProvider.get(),
            taskExecutorProvider.get(),
            schedulerSourceProvider.get(),
            userFormProvider.get()));
  }

  /**
   * Static entry point that only forwards its six arguments to the constructor; the result is
   * typed Factory<SearchLoader> though the class implements the raw Factory.
   */
  public static dagger.internal.Factory<SearchLoader> create(
      dagger.MembersInjector<SearchLoader> lazyLoader,
      javax.inject.Provider<SettingsService> settingsServiceProvider,
      javax.inject.Provider<SettingsCache> settingsCacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<UserForm> userFormProvider
      ) {  
    return new SearchLoaderProvider(lazyLoader, settingsServiceProvider, settingsCacheProvider, taskExecutorProvider, schedulerSourceProvider, userFormProvider);
  }
}
