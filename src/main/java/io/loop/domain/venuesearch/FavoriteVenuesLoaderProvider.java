/*
 * Supplies FavoriteVenuesLoader objects built from five javax.inject providers.
 * buildFavoriteVenuesLoader, reached directly or through get, reads each provider once and calls
 * the loader's constructor with the results. It then passes the new loader and the stored
 * MembersInjector to dagger.internal.MembersInjectors.injectMembers and returns that result.
 * create is a static shortcut for the constructor.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;

public final class FavoriteVenuesLoaderProvider implements dagger.internal.Factory {
  /**
   * Runs against each loader after construction; it is not a constructor argument.
   */
  private final dagger.MembersInjector<FavoriteVenuesLoader> lazyLoader;

  private final javax.inject.Provider<StorageService> cloudSourceProvider;

  private final javax.inject.Provider<StorageCache> localSourceProvider;

  /**
   * Supplies the memory cache of venues; the loader passes it to its DataRepository superclass and
   * also reads it in loadFromMemory.
   */
  private final javax.inject.Provider<BoundedCache<String, Venue>> cacheProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  public FavoriteVenuesLoaderProvider(
      dagger.MembersInjector<FavoriteVenuesLoader> lazyLoader,
      javax.inject.Provider<StorageService> cloudSourceProvider,
      javax.inject.Provider<StorageCache> localSourceProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> cacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider
      ) {  
    // Asserts only run with assertions enabled. Without them a null provider is stored and fails
    // as a NullPointerException on its first get.
    assert lazyLoader != null;
    this.lazyLoader = lazyLoader;
    assert cloudSourceProvider != null;
    this.cloudSourceProvider = cloudSourceProvider;
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  @Override
  public Object get() {
    return buildFavoriteVenuesLoader();
  }

  /**
   * The constructor's order is cloud source, local source, cache, executor, scheduler source; the
   * loader itself reorders them when it calls its superclass.
   */
  public FavoriteVenuesLoader buildFavoriteVenuesLoader() {
    return dagger.internal.MembersInjectors.injectMembers(
        lazyLoader, 
        new FavoriteVenuesLoader(
            cloudSourceProvider.get(),
            localSourceProvider.get(),
            cacheProvider.get(),
            taskExecutorProvider.get(),
            schedulerSourceProvider.get()));
  }

  public static dagger.internal.Factory<FavoriteVenuesLoader> create(
      dagger.MembersInjector<FavoriteVenuesLoader> lazyLoader,
      javax.inject.Provider<StorageService> cloudSourceProvider,
      javax.inject.Provider<StorageCache> localSourceProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> cacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider
      ) {  
    return new FavoriteVenuesLoaderProvider(lazyLoader, cloudSourceProvider, localSourceProvider, cacheProvider, taskExecutorProvider, schedulerSourceProvider);
  }
}
