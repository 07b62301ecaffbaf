package io.loop.domain.venuesearch;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageService;

/**
 * Provider for NearbyVenuesLoader, building a new loader from four dependency providers.
 */
public final class NearbyVenuesLoaderProvider implements a.a.a_2 {
  private final a.a_2<NearbyVenuesLoader> lazyLoader;

  private final b.a.a_2<StorageService> cloudSourceProvider;

  private final b.a.a_2<BoundedCache<String, Venue>> cacheProvider;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  public NearbyVenuesLoaderProvider(
      a.a_2<NearbyVenuesLoader> lazyLoader,
      b.a.a_2<StorageService> cloudSourceProvider,
      b.a.a_2<BoundedCache<String, Venue>> cacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider
      ) {  
    // Asserts only take effect when assertions are enabled.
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
  public Object a() {
    return buildNearbyVenuesLoader();
  }

  /**
   * Arguments follow the NearbyVenuesLoader constructor order.
   */
  public NearbyVenuesLoader buildNearbyVenuesLoader() {
    return a.a.b_2.a(
        lazyLoader, 
        new NearbyVenuesLoader(
            cloudSourceProvider.a(),
            cacheProvider.a(),
            taskExecutorProvider.a(),
            schedulerSourceProvider.a()));
  }

  /**
   * Static factory forwarding to the constructor.
   */
  public static a.a.a_2<NearbyVenuesLoader> create(
      a.a_2<NearbyVenuesLoader> lazyLoader,
      b.a.a_2<StorageService> cloudSourceProvider,
      b.a.a_2<BoundedCache<String, Venue>> cacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider
      ) {  
    return new NearbyVenuesLoaderProvider(lazyLoader, cloudSourceProvider, cacheProvider, taskExecutorProvider, schedulerSourceProvider);
  }
}
