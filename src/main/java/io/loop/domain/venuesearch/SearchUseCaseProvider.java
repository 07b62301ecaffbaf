/*
 * Dagger-style factory for VenueLoader that holds a members injector and five providers. Each
 * get() call pulls one value from every provider, constructs a new VenueLoader from them and runs
 * the injector step on it. create() is a static shortcut to the constructor that returns the same
 * factory. The providers are read only inside get(), so building the factory does not touch them.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public final class SearchUseCaseProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<VenueLoader> useCase;
  private final javax.inject.Provider<StorageService> remoteSource;
  private final javax.inject.Provider<StorageCache> localSource;
  private final javax.inject.Provider<BoundedCache<String, Venue>> venueCache;
  private final javax.inject.Provider<TaskExecutor> domainExecutor;
  private final javax.inject.Provider<SchedulerSource> postExecutor;

  public SearchUseCaseProvider(dagger.MembersInjector<VenueLoader> useCase,
                               javax.inject.Provider<StorageService> remoteSource,
                               javax.inject.Provider<StorageCache> localSource,
                               javax.inject.Provider<BoundedCache<String, Venue>> venueCache,
                               javax.inject.Provider<TaskExecutor> domainExecutor,
                               javax.inject.Provider<SchedulerSource> postExecutor) {
    // These assert checks run only when the JVM has assertions enabled; with them off, a null
    // argument is stored and fails later with a NullPointerException once get() dereferences it.
    assert useCase != null;
    this.useCase = useCase;
    assert remoteSource != null;
    this.remoteSource = remoteSource;
    assert localSource != null;
    this.localSource = localSource;
    assert venueCache != null;
    this.venueCache = venueCache;
    assert domainExecutor != null;
    this.domainExecutor = domainExecutor;
    assert postExecutor != null;
    this.postExecutor = postExecutor;
  }


  /**
   * Providers are queried in constructor-argument order: remote storage, local storage, venue
   * cache, task executor, then the post-execution scheduler source.
   */
  public VenueLoader get() {
    // The loader is built first and then passed, together with useCase, to dagger.internal.MembersInjectors.injectMembers, whose result
    // is what get() returns.
    return dagger.internal.MembersInjectors.injectMembers(
        useCase, new VenueLoader(
            remoteSource.get(), localSource.get(), venueCache.get(), domainExecutor.get(), postExecutor.get()));
  }

  public static dagger.internal.Factory<VenueLoader> create(dagger.MembersInjector<VenueLoader> useCase,
                                            javax.inject.Provider<StorageService> remoteSource,
                                            javax.inject.Provider<StorageCache> localSource,
                                            javax.inject.Provider<BoundedCache<String, Venue>> venueCache,
                                            javax.inject.Provider<TaskExecutor> domainExecutor,
                                            javax.inject.Provider<SchedulerSource> postExecutor) {
    return new SearchUseCaseProvider(
        useCase, remoteSource, localSource, venueCache, domainExecutor, postExecutor);
  }
}
