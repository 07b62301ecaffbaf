package io.loop.domain.venuesearch;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;

/**
 * Provider for FavoriteVenuesLoader, building a new loader from five dependency providers.
 */
public final class FavoriteVenuesLoaderProvider implements a.a.a_2 {
  private final a.a_2<FavoriteVenuesLoader> lazyLoader;

  private final b.a.a_2<StorageService> cloudSourceProvider;

  private final b.a.a_2<StorageCache> localSourceProvider;

  private final b.a.a_2<BoundedCache<String, Venue>> cacheProvider;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  public FavoriteVenuesLoaderProvider(
      a.a_2<FavoriteVenuesLoader> lazyLoader,
      b.a.a_2<StorageService> cloudSourceProvider,
      b.a.a_2<StorageCache> localSourceProvider,
      b.a.a_2<BoundedCache<String, Venue>> cacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider
      ) {  
    // Asserts only run with assertions enabled, so null providers are otherwise caught only on
    // first use.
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
  public Object a() {
    return buildFavoriteVenuesLoader();
  }

  /**
   * Local source comes before cache here, matching the FavoriteVenuesLoader constructor rather
   * than the parent class order.
   */
  public FavoriteVenuesLoader buildFavoriteVenuesLoader() {
    return a.a.b_2.a(
        lazyLoader, 
        new FavoriteVenuesLoader(
            cloudSourceProvider.a(),
            localSourceProvider.a(),
            cacheProvider.a(),
            taskExecutorProvider.a(),
            schedulerSourceProvider.a()));
  }

  /**
   * Static factory that forwards to the constructor.
   */
  public static a.a.a_2<FavoriteVenuesLoader> create(
      a.a_2<FavoriteVenuesLoader> lazyLoader,
      b.a.a_2<StorageService> cloudSourceProvider,
      b.a.a_2<StorageCache> localSourceProvider,
      b.a.a_2<BoundedCache<String, Venue>> cacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider
      ) {  
    return new FavoriteVenuesLoaderProvider(lazyLoader, cloudSourceProvider, localSourceProvider, cacheProvider, taskExecutorProvider, schedulerSourceProvider);
  }
}
