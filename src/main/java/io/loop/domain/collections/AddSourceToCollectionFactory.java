/*
 * Dagger factory that builds an AddSourceToCollection from a MembersInjector and five javax.inject
 * Providers. Each get call constructs a new use case from one value per provider and then runs the
 * injector on it. The static create method only forwards its arguments to the constructor, so the
 * result can be held as a typed Factory.
 */
package io.loop.domain.collections;

import java.util.List;

import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public final class AddSourceToCollectionFactory implements dagger.internal.Factory {
  /**
   * Applied to every newly constructed use case after its constructor returns and before get hands
   * it out.
   */
  private final dagger.MembersInjector<AddSourceToCollection> addSourceToCollectionMembersInjector;

  private final javax.inject.Provider<RemoteService> repositoryProvider;

  private final javax.inject.Provider<LruCache<String, List<EventVenue>>> sourcesCacheProvider;

  private final javax.inject.Provider<LruCache<String, List<Venue>>> collectionsCacheProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  public AddSourceToCollectionFactory(
      dagger.MembersInjector<AddSourceToCollection> addSourceToCollectionMembersInjector,
      javax.inject.Provider<RemoteService> repositoryProvider,
      javax.inject.Provider<LruCache<String, List<EventVenue>>> sourcesCacheProvider,
      javax.inject.Provider<LruCache<String, List<Venue>>> collectionsCacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored without complaint and first surfaces as a NullPointerException when get calls it.
    assert addSourceToCollectionMembersInjector != null;
    this.addSourceToCollectionMembersInjector = addSourceToCollectionMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sourcesCacheProvider != null;
    this.sourcesCacheProvider = sourcesCacheProvider;
    assert collectionsCacheProvider != null;
    this.collectionsCacheProvider = collectionsCacheProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  /**
   * Each call asks every provider once and passes the values in the constructor's order:
   * repository, sources cache, collections cache, task executor, scheduler source. Whether
   * repeated calls share those values depends on each provider's binding. injectMembers then runs
   * the members injector on the new object and returns that same object.
   */
  public AddSourceToCollection get() {
    return dagger.internal.MembersInjectors.injectMembers(
        addSourceToCollectionMembersInjector,
        new AddSourceToCollection(
            repositoryProvider.get(),
            sourcesCacheProvider.get(),
            collectionsCacheProvider.get(),
            taskExecutorProvider.get(),
            schedulerSourceProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order as the constructor, and passes them through
   * unchanged.
   */
  public static dagger.internal.Factory<AddSourceToCollection> create(
      dagger.MembersInjector<AddSourceToCollection> addSourceToCollectionMembersInjector,
      javax.inject.Provider<RemoteService> repositoryProvider,
      javax.inject.Provider<LruCache<String, List<EventVenue>>> sourcesCacheProvider,
      javax.inject.Provider<LruCache<String, List<Venue>>> collectionsCacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider) {
    return new AddSourceToCollectionFactory(
        addSourceToCollectionMembersInjector,
        repositoryProvider,
        sourcesCacheProvider,
        collectionsCacheProvider,
        taskExecutorProvider,
        schedulerSourceProvider);
  }
}
