/*
 * Dagger factory producing CollectionEntryLoader instances from four Providers plus a
 * MembersInjector. get constructs and injects a new loader on each call, and create is a static
 * alias for the constructor.
 */
package io.loop.domain.collections;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public final class CollectionEntryLoaderFactory implements dagger.internal.Factory {
  /**
   * Runs on every loader after construction and before get returns it.
   */
  private final dagger.MembersInjector<CollectionEntryLoader> collectionEntryLoaderMembersInjector;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  private final javax.inject.Provider<CollectionRepository> collectionApiProvider;

  private final javax.inject.Provider<TrackRepository> trackApiProvider;

  public CollectionEntryLoaderFactory(
      dagger.MembersInjector<CollectionEntryLoader> collectionEntryLoaderMembersInjector,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<CollectionRepository> collectionApiProvider,
      javax.inject.Provider<TrackRepository> trackApiProvider) {
    // Assertions run only with -ea. Without that flag a null provider is kept and only fails when
    // get calls it.
    assert collectionEntryLoaderMembersInjector != null;
    this.collectionEntryLoaderMembersInjector = collectionEntryLoaderMembersInjector;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
    assert collectionApiProvider != null;
    this.collectionApiProvider = collectionApiProvider;
    assert trackApiProvider != null;
    this.trackApiProvider = trackApiProvider;
  }

  /**
   * The argument order is fixed by the constructor call: task executor, scheduler source,
   * collection repository, then track repository. Each provider is asked once per get. The members
   * injector then runs on the new loader, and injectMembers returns that same instance.
   */
  public CollectionEntryLoader get() {
    return dagger.internal.MembersInjectors.injectMembers(
        collectionEntryLoaderMembersInjector,
        new CollectionEntryLoader(
            taskExecutorProvider.get(),
            schedulerSourceProvider.get(),
            collectionApiProvider.get(),
            trackApiProvider.get()));
  }

  /**
   * Passes its arguments straight to the constructor, in unchanged order.
   */
  public static dagger.internal.Factory<CollectionEntryLoader> create(
      dagger.MembersInjector<CollectionEntryLoader> collectionEntryLoaderMembersInjector,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<CollectionRepository> collectionApiProvider,
      javax.inject.Provider<TrackRepository> trackApiProvider) {
    return new CollectionEntryLoaderFactory(
        collectionEntryLoaderMembersInjector,
        taskExecutorProvider,
        schedulerSourceProvider,
        collectionApiProvider,
        trackApiProvider);
  }
}
