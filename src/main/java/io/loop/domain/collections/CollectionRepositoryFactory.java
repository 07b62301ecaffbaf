/*
 * Dagger factory that builds a CollectionRepository from five providers and then runs members
 * injection on the result. Each get call asks every provider again, so whether the cloud service,
 * stores and schedulers are shared depends on how the providers are scoped. create wraps the
 * constructor for callers that want a Factory.
 */
package io.loop.domain.collections;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import javax.inject.Provider;

public final class CollectionRepositoryFactory implements Factory<CollectionRepository> {
  /**
   * Runs field and method injection on each repository after construction.
   */
  private final MembersInjector<CollectionRepository> membersInjector;

  private final Provider<RemoteService> cloudApiProvider;

  private final Provider<RemoteCache> localStoreProvider;

  private final Provider<BoundedCache<String, EventCollection>> cacheProvider;

  /**
   * Supplies the TaskExecutor passed down to DataRepository.
   */
  private final Provider<TaskExecutor> threadExecutorProvider;

  /**
   * Supplies the SchedulerSource that fetchFromNetwork observes on.
   */
  private final Provider<SchedulerSource> postExecutionThreadProvider;

  public CollectionRepositoryFactory(
    MembersInjector<CollectionRepository> membersInjector,
      Provider<RemoteService> cloudApiProvider,
    Provider<RemoteCache> localStoreProvider,
    Provider<BoundedCache<String, EventCollection>> cacheProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerSource> postExecutionThreadProvider) {
    // Null checks that only take effect with JVM assertions enabled; otherwise a null provider is
    // only noticed later, when get calls it.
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

  @Override public CollectionRepository get() {
    // Argument order must match the CollectionRepository constructor: cloud service, local store,
    // cache, executor, scheduler source.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CollectionRepository(
                cloudApiProvider.get(),
            localStoreProvider.get(),
            cacheProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get()));
  }

  public static Factory<CollectionRepository> create(
    MembersInjector<CollectionRepository> membersInjector,
      Provider<RemoteService> cloudApiProvider,
    Provider<RemoteCache> localStoreProvider,
    Provider<BoundedCache<String, EventCollection>> cacheProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerSource> postExecutionThreadProvider) {
    // Only stores the providers; none of them is called until get.
    return new CollectionRepositoryFactory(
        membersInjector, cloudApiProvider, localStoreProvider, cacheProvider,
            threadExecutorProvider, postExecutionThreadProvider);
  }
}
