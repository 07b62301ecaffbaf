/*
 * Builds VenueRepository objects from seven javax.inject providers and a dagger MembersInjector.
 * buildVenueRepository, also reached through get, reads each provider once in constructor order
 * and creates the repository. It returns what dagger.internal.MembersInjectors.injectMembers gives
 * back for that repository. create only forwards its eight arguments to the constructor.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.EventListener;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;

public final class VenueRepositoryProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<VenueRepository> lazyVenueRepository;

  private final javax.inject.Provider<StorageService> cloudSourceProvider;

  /**
   * Despite the name, supplies the StorageCache that VenueRepository takes as its second
   * constructor argument and hands to its superclass.
   */
  private final javax.inject.Provider<StorageCache> cacheProvider;

  /**
   * memoryCacheProvider and diskCacheProvider have the same type, so swapping them in any argument
   * list still compiles. VenueRepository takes memory third and disk fourth, and its saveItem
   * writes to disk and then to memory.
   */
  private final javax.inject.Provider<BoundedCache<String, Venue>> memoryCacheProvider;

  private final javax.inject.Provider<BoundedCache<String, Venue>> diskCacheProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  /**
   * Supplies the EventListener whose onRefresh the repository calls for each venue that a follow
   * or unfollow request emits.
   */
  private final javax.inject.Provider<EventListener> scheduler2Provider;

  public VenueRepositoryProvider(
      dagger.MembersInjector<VenueRepository> lazyVenueRepository,
      javax.inject.Provider<StorageService> cloudSourceProvider,
      javax.inject.Provider<StorageCache> cacheProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> memoryCacheProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> diskCacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<EventListener> scheduler2Provider
      ) {  
    // Each assert checks only with assertions enabled. Without them a null provider is stored, and
    // buildVenueRepository fails with a NullPointerException when it calls get.
    assert lazyVenueRepository != null;
    this.lazyVenueRepository = lazyVenueRepository;
    assert cloudSourceProvider != null;
    this.cloudSourceProvider = cloudSourceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
    assert diskCacheProvider != null;
    this.diskCacheProvider = diskCacheProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
    assert scheduler2Provider != null;
    this.scheduler2Provider = scheduler2Provider;
  }

  @Override
  public Object get() {
    return buildVenueRepository();
  }

  public VenueRepository buildVenueRepository() {
    return dagger.internal.MembersInjectors.injectMembers(
        lazyVenueRepository, 
        new VenueRepository(
            cloudSourceProvider.get(),
            cacheProvider.get(),
            memoryCacheProvider.get(),
            diskCacheProvider.get(),
            taskExecutorProvider.get(),
            schedulerSourceProvider.get(),
            scheduler2Provider.get()));
  }

  /**
   * The Factory<VenueRepository> return type is an unchecked conversion from this raw Factory
   * implementation.
   */
  public static dagger.internal.Factory<VenueRepository> create(
      dagger.MembersInjector<VenueRepository> lazyVenueRepository,
      javax.inject.Provider<StorageService> cloudSourceProvider,
      javax.inject.Provider<StorageCache> cacheProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> memoryCacheProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> diskCacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<EventListener> scheduler2Provider
      ) {  
    return new VenueRepositoryProvider(lazyVenueRepository, cloudSourceProvider, cacheProvider, memoryCacheProvider, diskCacheProvider, taskExecutorProvider, schedulerSourceProvider, scheduler2Provider);
  }
}
