package io.loop.domain.collections;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

/**
 * Factory that builds a CollectionEntryLoader from its providers.
 */
public final class CollectionEntryLoaderFactory implements a.a.a_2 {
  private final a.a_2<CollectionEntryLoader> collectionEntryLoaderMembersInjector;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  private final b.a.a_2<CollectionRepository> collectionApiProvider;

  private final b.a.a_2<TrackRepository> trackApiProvider;

  public CollectionEntryLoaderFactory(
      a.a_2<CollectionEntryLoader> collectionEntryLoaderMembersInjector,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<CollectionRepository> collectionApiProvider,
      b.a.a_2<TrackRepository> trackApiProvider) {
    // These null checks run only when the JVM has assertions enabled, so a null provider can
    // otherwise pass unnoticed until get is called.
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
   * Delegates to get, so both entry points build the same kind of object.
   */
  @Override
  public Object a() {
    return get();
  }

  /**
   * Asks each provider for its value and builds a new loader on every call. Nothing is cached, so
   * two calls give two distinct instances.
   */
  public CollectionEntryLoader get() {
    return a.a.b_2.a(
        collectionEntryLoaderMembersInjector,
        new CollectionEntryLoader(
            taskExecutorProvider.a(),
            schedulerSourceProvider.a(),
            collectionApiProvider.a(),
            trackApiProvider.a()));
  }

  /**
   * Static entry point that does the same thing as the constructor, with the same argument order.
   */
  public static a.a.a_2<CollectionEntryLoader> create(
      a.a_2<CollectionEntryLoader> collectionEntryLoaderMembersInjector,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<CollectionRepository> collectionApiProvider,
      b.a.a_2<TrackRepository> trackApiProvider) {
    return new CollectionEntryLoaderFactory(
        collectionEntryLoaderMembersInjector,
        taskExecutorProvider,
        schedulerSourceProvider,
        collectionApiProvider,
        trackApiProvider);
  }
}
