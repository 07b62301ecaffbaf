package io.loop.domain.usecase.user;

import io.loop.domain.UserForm;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;

/**
 * Provider for SearchLoader, building a new instance from five dependency providers each time.
 */
public final class SearchLoaderProvider implements a.a.a_2 {
  private final a.a_2<SearchLoader> lazyLoader;

  private final b.a.a_2<SettingsService> settingsServiceProvider;

  private final b.a.a_2<SettingsCache> settingsCacheProvider;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  private final b.a.a_2<UserForm> userFormProvider;

  public SearchLoaderProvider(
      a.a_2<SearchLoader> lazyLoader,
      b.a.a_2<SettingsService> settingsServiceProvider,
      b.a.a_2<SettingsCache> settingsCacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<UserForm> userFormProvider
      ) {  
    // Asserts only run with assertions enabled; otherwise a null provider is kept and fails on
    // first use.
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
  public Object a() {
    return buildSearchLoader();
  }

  /**
   * Note the argument order: settings service and cache come before executor and scheduler source,
   * unlike the field order of the other loaders.
   */
  public SearchLoader buildSearchLoader() {
    return a.a.b_2.a(
        lazyLoader, 
        new SearchLoader(
            settingsServiceProvider.a(),
            settingsCacheProvider.a(),
            taskExecutorProvider.a(),
            schedulerSourceProvider.a(),
            userFormProvider.a()));
  }

  /**
   * Static factory that forwards all arguments unchanged to the constructor.
   */
  public static a.a.a_2<SearchLoader> create(
      a.a_2<SearchLoader> lazyLoader,
      b.a.a_2<SettingsService> settingsServiceProvider,
      b.a.a_2<SettingsCache> settingsCacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<UserForm> userFormProvider
      ) {  
    // Argument order must stay in step with the constructor; all providers share one generic type,
    // so mistakes still compile.
    return new SearchLoaderProvider(lazyLoader, settingsServiceProvider, settingsCacheProvider, taskExecutorProvider, schedulerSourceProvider, userFormProvider);
  }
}
