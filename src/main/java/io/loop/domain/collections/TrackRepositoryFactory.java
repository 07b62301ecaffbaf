/*
 * Dagger factory that builds a TrackRepository from five providers and then runs members injection
 * on the new instance. Every get call asks each provider again, so whether the service, caches and
 * schedulers are shared depends on how the providers are scoped. create is a static wrapper around
 * the same constructor.
 */
package io.loop.domain.collections;

import java.util.List;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import javax.inject.Provider;

public final class TrackRepositoryFactory implements Factory<TrackRepository> {
  /**
   * Applies field and method injection once the repository exists.
   */
  private final MembersInjector<TrackRepository> membersInjector;

  /**
   * Supplies the LocalService that TrackRepository queries for collection events.
   */
  private final Provider<LocalService> cloudApiProvider;

  /**
   * Supplies the LocalCache that receives each newly fetched page of tracks.
   */
  private final Provider<LocalCache> localStoreProvider;

  /**
   * Supplies the LRU cache holding the accumulated track lists, keyed by query.
   */
  private final Provider<LruCache<String, List<EventVenue>>> cacheProvider;

  /**
   * Supplies the TaskExecutor used for the subscribe scheduler.
   */
  private final Provider<TaskExecutor> threadExecutorProvider;

  /**
   * Supplies the SchedulerSource on which track pages are delivered.
   */
  private final Provider<SchedulerSource> postExecutionThreadProvider;

  public TrackRepositoryFactory(
      MembersInjector<TrackRepository> membersInjector,
      Provider<LocalService> cloudApiProvider,
      Provider<LocalCache> localStoreProvider,
      Provider<LruCache<String, List<EventVenue>>> cacheProvider,
                                Provider<TaskExecutor> threadExecutorProvider,
                                Provider<SchedulerSource> postExecutionThreadProvider) {
    // Enforced only with JVM assertions enabled; otherwise a null provider surfaces later, when
    // get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public TrackRepository get() {
    // Arguments must match the TrackRepository constructor order: service, local store, cache,
    // executor, scheduler source.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TrackRepository(
                cloudApiProvider.get(),
                localStoreProvider.get(),
            cacheProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get()));
  }

  public static Factory<TrackRepository> create(
      MembersInjector<TrackRepository> membersInjector,
      Provider<LocalService> cloudApiProvider,
      Provider<LocalCache> localStoreProvider,
      Provider<LruCache<String, List<EventVenue>>> cacheProvider,
                                                          Provider<TaskExecutor> threadExecutorProvider,
                                                          Provider<SchedulerSource> postExecutionThreadProvider) {
    // Passes the providers through untouched; nothing is resolved until get.
    return new TrackRepositoryFactory(
        membersInjector, cloudApiProvider, localStoreProvider, cacheProvider,
                threadExecutorProvider, postExecutionThreadProvider);
  }
}
