package io.loop.domain.usecase.user;

import io.loop.domain.UserForm;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.cache.storage.StorageCache;

import java.util.List;

/**
 * Factory that builds a ClearCacheUseCase from its thirteen dependency providers; a() and
 * provide() are the two entry points to the same construction.
 */
public final class ScreenDataProvider implements a.a.a_2 {
  private final a.a_2<ClearCacheUseCase> lazyUseCase;

  private final b.a.a_2<SettingsService> settingsServiceProvider;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  private final b.a.a_2<SettingsCache> settingsCacheProvider;

  private final b.a.a_2<LocalCache> localCacheProvider;

  private final b.a.a_2<StorageCache> storageCacheProvider;

  private final b.a.a_2<RemoteCache> remoteCacheProvider;

  private final b.a.a_2<BoundedCache<String, EventVenue>> eventVenueCacheProvider;

  private final b.a.a_2<BoundedCache<String, EventCollection>> eventCollectionCacheProvider;

  private final b.a.a_2<BoundedCache<String, Venue>> venueCacheProvider;

  private final b.a.a_2<LruCache<String, List<EventVenue>>> eventVenueListCacheProvider;

  private final b.a.a_2<LruCache<String, List<Venue>>> venueListCacheProvider;

  private final b.a.a_2<UserForm> userFormProvider;

  public ScreenDataProvider(
      a.a_2<ClearCacheUseCase> lazyUseCase,
      b.a.a_2<SettingsService> settingsServiceProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<SettingsCache> settingsCacheProvider,
      b.a.a_2<LocalCache> localCacheProvider,
      b.a.a_2<StorageCache> storageCacheProvider,
      b.a.a_2<RemoteCache> remoteCacheProvider,
      b.a.a_2<BoundedCache<String, EventVenue>> eventVenueCacheProvider,
      b.a.a_2<BoundedCache<String, EventCollection>> eventCollectionCacheProvider,
      b.a.a_2<BoundedCache<String, Venue>> venueCacheProvider,
      b.a.a_2<LruCache<String, List<EventVenue>>> eventVenueListCacheProvider,
      b.a.a_2<LruCache<String, List<Venue>>> venueListCacheProvider,
      b.a.a_2<UserForm> userFormProvider
      ) {  
    // The asserts only fire when assertions are enabled, so in normal runs a null provider is
    // stored and fails later, when provide() first calls it.
    assert lazyUseCase != null;
    this.lazyUseCase = lazyUseCase;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
    assert localCacheProvider != null;
    this.localCacheProvider = localCacheProvider;
    assert storageCacheProvider != null;
    this.storageCacheProvider = storageCacheProvider;
    assert remoteCacheProvider != null;
    this.remoteCacheProvider = remoteCacheProvider;
    assert eventVenueCacheProvider != null;
    this.eventVenueCacheProvider = eventVenueCacheProvider;
    assert eventCollectionCacheProvider != null;
    this.eventCollectionCacheProvider = eventCollectionCacheProvider;
    assert venueCacheProvider != null;
    this.venueCacheProvider = venueCacheProvider;
    assert eventVenueListCacheProvider != null;
    this.eventVenueListCacheProvider = eventVenueListCacheProvider;
    assert venueListCacheProvider != null;
    this.venueListCacheProvider = venueListCacheProvider;
    assert userFormProvider != null;
    this.userFormProvider = userFormProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  /**
   * Each call pulls a fresh value from every provider, in constructor parameter order, before
   * handing the new use case to a.a.b_2.a together with lazyUseCase; the result of that call is
   * what callers get.
   */
  public ClearCacheUseCase provide() {
    return a.a.b_2.a(
        lazyUseCase, 
        new ClearCacheUseCase(
            settingsServiceProvider.a(),
            taskExecutorProvider.a(),
            schedulerSourceProvider.a(),
            settingsCacheProvider.a(),
            localCacheProvider.a(),
            storageCacheProvider.a(),
            remoteCacheProvider.a(),
            eventVenueCacheProvider.a(),
            eventCollectionCacheProvider.a(),
            venueCacheProvider.a(),
            eventVenueListCacheProvider.a(),
            venueListCacheProvider.a(),
            userFormProvider.a()));
  }

  /**
   * Static factory kept alongside the constructor; it does nothing beyond forwarding all fourteen
   * arguments in the same order.
   */
  public static a.a.a_2<ClearCacheUseCase> create(
      a.a_2<ClearCacheUseCase> lazyUseCase,
      b.a.a_2<SettingsService> settingsServiceProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<SettingsCache> settingsCacheProvider,
      b.a.a_2<LocalCache> localCacheProvider,
      b.a.a_2<StorageCache> storageCacheProvider,
      b.a.a_2<RemoteCache> remoteCacheProvider,
      b.a.a_2<BoundedCache<String, EventVenue>> eventVenueCacheProvider,
      b.a.a_2<BoundedCache<String, EventCollection>> eventCollectionCacheProvider,
      b.a.a_2<BoundedCache<String, Venue>> venueCacheProvider,
      b.a.a_2<LruCache<String, List<EventVenue>>> eventVenueListCacheProvider,
      b.a.a_2<LruCache<String, List<Venue>>> venueListCacheProvider,
      b.a.a_2<UserForm> userFormProvider
      ) {  
    // The argument order must match the constructor exactly, since several parameters share a
    // provider type and a swap would still compile.
    return new ScreenDataProvider(lazyUseCase, settingsServiceProvider, taskExecutorProvider, schedulerSourceProvider, settingsCacheProvider, localCacheProvider, storageCacheProvider, remoteCacheProvider, eventVenueCacheProvider, eventCollectionCacheProvider, venueCacheProvider, eventVenueListCacheProvider, venueListCacheProvider, userFormProvider);
  }
}
