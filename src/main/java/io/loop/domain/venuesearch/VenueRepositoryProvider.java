package io.loop.domain.venuesearch;

import io.loop.domain.EventListener;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;

/**
 * Provider for VenueRepository, assembled from seven dependency providers plus the lazy holder.
 */
public final class VenueRepositoryProvider implements a.a.a_2 {
  private final a.a_2<VenueRepository> lazyVenueRepository;

  /**
   * Memory and disk caches share the same type, so only their position tells them apart.
   */
  private final b.a.a_2<StorageService> cloudSourceProvider;

  private final b.a.a_2<StorageCache> cacheProvider;

  private final b.a.a_2<BoundedCache<String, Venue>> memoryCacheProvider;

  private final b.a.a_2<BoundedCache<String, Venue>> diskCacheProvider;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  private final b.a.a_2<EventListener> scheduler2Provider;

  public VenueRepositoryProvider(
      a.a_2<VenueRepository> lazyVenueRepository,
      b.a.a_2<StorageService> cloudSourceProvider,
      b.a.a_2<StorageCache> cacheProvider,
      b.a.a_2<BoundedCache<String, Venue>> memoryCacheProvider,
      b.a.a_2<BoundedCache<String, Venue>> diskCacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<EventListener> scheduler2Provider
      ) {  
    // Asserts only take effect when assertions are enabled.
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
  public Object a() {
    return buildVenueRepository();
  }

  /**
   * Arguments follow the VenueRepository constructor order; memoryCacheProvider must precede
   * diskCacheProvider or the two caches are swapped without any compile error.
   */
  public VenueRepository buildVenueRepository() {
    return a.a.b_2.a(
        lazyVenueRepository, 
        new VenueRepository(
            cloudSourceProvider.a(),
            cacheProvider.a(),
            memoryCacheProvider.a(),
            diskCacheProvider.a(),
            taskExecutorProvider.a(),
            schedulerSourceProvider.a(),
            scheduler2Provider.a()));
  }

  /**
   * Static factory forwarding to the constructor in the same order.
   */
  public static a.a.a_2<VenueRepository> create(
      a.a_2<VenueRepository> lazyVenueRepository,
      b.a.a_2<StorageService> cloudSourceProvider,
      b.a.a_2<StorageCache> cacheProvider,
      b.a.a_2<BoundedCache<String, Venue>> memoryCacheProvider,
      b.a.a_2<BoundedCache<String, Venue>> diskCacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<EventListener> scheduler2Provider
      ) {  
    // Keep this order identical to the constructor signature.
    return new VenueRepositoryProvider(lazyVenueRepository, cloudSourceProvider, cacheProvider, memoryCacheProvider, diskCacheProvider, taskExecutorProvider, schedulerSourceProvider, scheduler2Provider);
  }
}
