/*
 * Builds NearbyVenuesLoader objects from four javax.inject providers and a dagger MembersInjector.
 * Each buildNearbyVenuesLoader call, direct or through get, reads every provider once and
 * constructs the loader. It returns the result of dagger.internal.MembersInjectors.injectMembers
 * on that loader. No local store provider is taken, which matches the loader's four-argument
 * constructor.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageService;

public final class NearbyVenuesLoaderProvider implements dagger.internal.Factory {
  /**
   * Applied after construction; it supplies no constructor argument.
   */
  private final dagger.MembersInjector<NearbyVenuesLoader> lazyLoader;

  private final javax.inject.Provider<StorageService> cloudSourceProvider;

  private final javax.inject.Provider<BoundedCache<String, Venue>> cacheProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  public NearbyVenuesLoaderProvider(
      dagger.MembersInjector<NearbyVenuesLoader> lazyLoader,
      javax.inject.Provider<StorageService> cloudSourceProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> cacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider
      ) {  
    // The null checks run only when assertions are enabled. Otherwise a null provider is stored,
    // and buildNearbyVenuesLoader throws a NullPointerException at its get call.
    assert lazyLoader != null;
    this.lazyLoader = lazyLoader;
    assert cloudSourceProvider != null;
    this.cloudSourceProvider = cloudSourceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  @Override
  public Object get() {
    return buildNearbyVenuesLoader();
  }

  /**
   * Arguments follow the loader's order: cloud source, cache, executor, scheduler source.
   */
  public NearbyVenuesLoader buildNearbyVenuesLoader() {
    return dagger.internal.MembersInjectors.injectMembers(
        lazyLoader, 
        new NearbyVenuesLoader(
            cloudSourceProvider.get(),
            cacheProvider.get(),
            taskExecutorProvider.get(),
            schedulerSourceProvider.get()));
  }

  /**
   * Static shortcut to the constructor, typed Factory<NearbyVenuesLoader> although the class
   * implements the raw Factory.
   */
  public static dagger.internal.Factory<NearbyVenuesLoader> create(
      dagger.MembersInjector<NearbyVenuesLoader> lazyLoader,
      javax.inject.Provider<StorageService> cloudSourceProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> cacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider
      ) {  
    return new NearbyVenuesLoaderProvider(lazyLoader, cloudSourceProvider, cacheProvider, taskExecutorProvider, schedulerSourceProvider);
  }
}
