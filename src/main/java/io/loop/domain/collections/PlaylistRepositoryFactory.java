/*
 * Dagger factory that builds a PlaylistRepository from four providers and then runs members
 * injection on it. get calls each provider again every time, so sharing depends on provider
 * scoping. create offers the same construction as a static method returning a Factory.
 */
package io.loop.domain.collections;

import java.util.List;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import javax.inject.Provider;

public final class PlaylistRepositoryFactory implements Factory<PlaylistRepository> {
  /**
   * Applies field and method injection after the repository is constructed.
   */
  private final MembersInjector<PlaylistRepository> membersInjector;

  private final Provider<RemoteService> cloudApiProvider;

  /**
   * Supplies the LRU cache from which PlaylistRepository answers repeat requests.
   */
  private final Provider<LruCache<String, List<Venue>>> cacheProvider;

  /**
   * Supplies the TaskExecutor turned into the subscribe scheduler for network fetches.
   */
  private final Provider<TaskExecutor> threadExecutorProvider;

  /**
   * Supplies the SchedulerSource on which fetched playlists are delivered.
   */
  private final Provider<SchedulerSource> postExecutionThreadProvider;

  public PlaylistRepositoryFactory(
      MembersInjector<PlaylistRepository> membersInjector,
      Provider<RemoteService> cloudApiProvider,
      Provider<LruCache<String, List<Venue>>> cacheProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerSource> postExecutionThreadProvider) {
    // Checked only when JVM assertions are enabled; a null provider otherwise fails later, inside
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public PlaylistRepository get() {
    // Arguments follow the PlaylistRepository constructor order: cloud service, cache, executor,
    // scheduler source.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlaylistRepository(
                cloudApiProvider.get(),
                cacheProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get()));
  }

  public static Factory<PlaylistRepository> create(
      MembersInjector<PlaylistRepository> membersInjector,
      Provider<RemoteService> cloudApiProvider,
      Provider<LruCache<String, List<Venue>>> cacheProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerSource> postExecutionThreadProvider) {
    // Stores the providers without calling them; construction happens only in get.
    return new PlaylistRepositoryFactory(
        membersInjector, cloudApiProvider, cacheProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
