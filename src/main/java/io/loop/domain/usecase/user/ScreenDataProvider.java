/*
 * Holds thirteen javax.inject providers plus a dagger MembersInjector and turns them into a
 * ClearCacheUseCase on demand. The public constructor and the static create method take the same
 * fourteen arguments in the same order and store them unchanged. Each build reads every provider
 * once and passes the results straight into the ClearCacheUseCase constructor. It then lets
 * dagger.internal.MembersInjectors.injectMembers run the stored injector over the new object. The
 * factory keeps no state beyond these final references, so one instance can serve any number of
 * builds.
 */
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
 * Factory that builds a ClearCacheUseCase from its thirteen dependency providers; get() and
 * provide() are the two entry points to the same construction.
 */
public final class ScreenDataProvider implements dagger.internal.Factory {
  /**
   * Used only inside provide, as the first argument to injectMembers; it is a MembersInjector, not
   * a Provider, so it supplies no constructor argument.
   */
  private final dagger.MembersInjector<ClearCacheUseCase> lazyUseCase;

  private final javax.inject.Provider<SettingsService> settingsServiceProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  private final javax.inject.Provider<SettingsCache> settingsCacheProvider;

  private final javax.inject.Provider<LocalCache> localCacheProvider;

  /**
   * Listed before remoteCacheProvider here and in both parameter lists, but provide reads
   * remoteCacheProvider first. It passes the remote cache as ClearCacheUseCase's sixth argument
   * and this storage cache as its seventh.
   */
  private final javax.inject.Provider<StorageCache> storageCacheProvider;

  private final javax.inject.Provider<RemoteCache> remoteCacheProvider;

  /**
   * The three BoundedCache providers and the two LruCache providers below differ only in their
   * generic value types, and provide passes them in this same order.
   */
  private final javax.inject.Provider<BoundedCache<String, EventVenue>> eventVenueCacheProvider;

  private final javax.inject.Provider<BoundedCache<String, EventCollection>> eventCollectionCacheProvider;

  private final javax.inject.Provider<BoundedCache<String, Venue>> venueCacheProvider;

  /**
   * Each String key maps to a whole List of EventVenue, unlike the single-item BoundedCache
   * providers above.
   */
  private final javax.inject.Provider<LruCache<String, List<EventVenue>>> eventVenueListCacheProvider;

  private final javax.inject.Provider<LruCache<String, List<Venue>>> venueListCacheProvider;

  private final javax.inject.Provider<UserForm> userFormProvider;

  public ScreenDataProvider(
      dagger.MembersInjector<ClearCacheUseCase> lazyUseCase,
      javax.inject.Provider<SettingsService> settingsServiceProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<SettingsCache> settingsCacheProvider,
      javax.inject.Provider<LocalCache> localCacheProvider,
      javax.inject.Provider<StorageCache> storageCacheProvider,
      javax.inject.Provider<RemoteCache> remoteCacheProvider,
      javax.inject.Provider<BoundedCache<String, EventVenue>> eventVenueCacheProvider,
      javax.inject.Provider<BoundedCache<String, EventCollection>> eventCollectionCacheProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> venueCacheProvider,
      javax.inject.Provider<LruCache<String, List<EventVenue>>> eventVenueListCacheProvider,
      javax.inject.Provider<LruCache<String, List<Venue>>> venueListCacheProvider,
      javax.inject.Provider<UserForm> userFormProvider
      ) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is, and provide later fails with a NullPointerException when it calls get on it.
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

  /**
   * The class implements the raw Factory, so get returns Object; callers that need the
   * ClearCacheUseCase type can call provide directly.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call pulls a fresh value from every provider, in constructor parameter order, before
   * handing the new use case to dagger.internal.MembersInjectors.injectMembers together with
   * lazyUseCase; the result of that call is what callers get.
   */
  public ClearCacheUseCase provide() {
    // Provider values are read left to right as Java evaluates constructor arguments. A provider
    // that throws stops the build before later providers are read and before injection runs.
    return dagger.internal.MembersInjectors.injectMembers(
        lazyUseCase, 
        new ClearCacheUseCase(
            settingsServiceProvider.get(),
            taskExecutorProvider.get(),
            schedulerSourceProvider.get(),
            settingsCacheProvider.get(),
            localCacheProvider.get(),
            remoteCacheProvider.get(),
            storageCacheProvider.get(),
            eventVenueCacheProvider.get(),
            eventCollectionCacheProvider.get(),
            venueCacheProvider.get(),
            eventVenueListCacheProvider.get(),
            venueListCacheProvider.get(),
            userFormProvider.get()));
  }

  /**
   * Returns the factory typed as Factory<ClearCacheUseCase> even though the class implements the
   * raw Factory, which is an unchecked conversion; it does nothing beyond calling the constructor.
   */
  public static dagger.internal.Factory<ClearCacheUseCase> create(
      dagger.MembersInjector<ClearCacheUseCase> lazyUseCase,
      javax.inject.Provider<SettingsService> settingsServiceProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<SettingsCache> settingsCacheProvider,
      javax.inject.Provider<LocalCache> localCacheProvider,
      javax.inject.Provider<StorageCache> storageCacheProvider,
      javax.inject.Provider<RemoteCache> remoteCacheProvider,
      javax.inject.Provider<BoundedCache<String, EventVenue>> eventVenueCacheProvider,
      javax.inject.Provider<BoundedCache<String, EventCollection>> eventCollectionCacheProvider,
      javax.inject.Provider<BoundedCache<String, Venue>> venueCacheProvider,
      javax.inject.Provider<LruCache<String, List<EventVenue>>> eventVenueListCacheProvider,
      javax.inject.Provider<LruCache<String, List<Venue>>> venueListCacheProvider,
      javax.inject.Provider<UserForm> userFormProvider
      ) {  
    return new ScreenDataProvider(lazyUseCase, settingsServiceProvider, taskExecutorProvider, schedulerSourceProvider, settingsCacheProvider, localCacheProvider, storageCacheProvider, remoteCacheProvider, eventVenueCacheProvider, eventCollectionCacheProvider, venueCacheProvider, eventVenueListCacheProvider, venueListCacheProvider, userFormProvider);
  }
}
