/*
 * Dagger factory that builds a CollectionLoader from five providers and then runs members
 * injection on the new instance. get asks every provider again on each call, so whether instances
 * are shared depends on how the providers are scoped. create is a static shortcut that wraps the
 * same constructor and returns it as a Factory.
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

public final class CollectionLoaderFactory implements Factory<CollectionLoader> {
  /**
   * Applies field and method injection to each CollectionLoader after it has been constructed.
   */
  private final MembersInjector<CollectionLoader> membersInjector;

  private final Provider<RemoteService> cloudApiProvider;

  private final Provider<RemoteCache> localStoreProvider;

  private final Provider<BoundedCache<String, EventCollection>> cacheProvider;

  /**
   * Supplies the TaskExecutor that CollectionLoader turns into its subscribe scheduler.
   */
  private final Provider<TaskExecutor> threadExecutorProvider;

  /**
   * Supplies the SchedulerSource whose scheduler CollectionLoader uses to deliver results.
   */
  private final Provider<SchedulerSource> postExecutionThreadProvider;

  public CollectionLoaderFactory(
    MembersInjector<CollectionLoader> membersInjector,
      Provider<RemoteService> cloudApiProvider,
    Provider<RemoteCache> localStoreProvider,
    Provider<BoundedCache<String, EventCollection>> cacheProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerSource> postExecutionThreadProvider) {
    // These asserts only run when the JVM has assertions enabled; without them, a null provider is
    // stored and only fails later, inside get.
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

  @Override public CollectionLoader get() {
    // Arguments must stay in the order of the CollectionLoader constructor: cloud service, local
    // store, cache, executor, scheduler source.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CollectionLoader(
                cloudApiProvider.get(),
            localStoreProvider.get(),
            cacheProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get()));
  }

  public static Factory<CollectionLoader> create(
    MembersInjector<CollectionLoader> membersInjector,
      Provider<RemoteService> cloudApiProvider,
    Provider<RemoteCache> localStoreProvider,
    Provider<BoundedCache<String, EventCollection>> cacheProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerSource> postExecutionThreadProvider) {
    // Hands the providers to the constructor unchanged; no provider is called until get.
    return new CollectionLoaderFactory(
        membersInjector, cloudApiProvider, localStoreProvider, cacheProvider,
            threadExecutorProvider, postExecutionThreadProvider);
  }
}
