package io.loop.domain.collections;

import java.util.List;

import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

/**
 * Factory that builds an AddSourceToCollection from its providers.
 */
public final class AddSourceToCollectionFactory implements a.a.a_2 {
  private final a.a_2<AddSourceToCollection> addSourceToCollectionMembersInjector;

  private final b.a.a_2<RemoteService> repositoryProvider;

  private final b.a.a_2<LruCache<String, List<EventVenue>>> sourcesCacheProvider;

  private final b.a.a_2<LruCache<String, List<Venue>>> collectionsCacheProvider;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  public AddSourceToCollectionFactory(
      a.a_2<AddSourceToCollection> addSourceToCollectionMembersInjector,
      b.a.a_2<RemoteService> repositoryProvider,
      b.a.a_2<LruCache<String, List<EventVenue>>> sourcesCacheProvider,
      b.a.a_2<LruCache<String, List<Venue>>> collectionsCacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider) {
    // These null checks run only when the JVM has assertions enabled, so a null provider can
    // otherwise pass unnoticed until get is called.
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
   * Delegates to get, so both entry points build the same kind of object.
   */
  @Override
  public Object a() {
    return get();
  }

  /**
   * Asks each provider for its value and builds a new use case on every call. The two caches share
   * a key type and differ only in their value type, so the sources cache must come before the
   * collections cache, as the constructor expects. Nothing is cached here, so each call gives a
   * distinct instance.
   */
  public AddSourceToCollection get() {
    return a.a.b_2.a(
        addSourceToCollectionMembersInjector,
        new AddSourceToCollection(
            repositoryProvider.a(),
            sourcesCacheProvider.a(),
            collectionsCacheProvider.a(),
            taskExecutorProvider.a(),
            schedulerSourceProvider.a()));
  }

  /**
   * Static entry point that does the same thing as the constructor, with the same argument order.
   */
  public static a.a.a_2<AddSourceToCollection> create(
      a.a_2<AddSourceToCollection> addSourceToCollectionMembersInjector,
      b.a.a_2<RemoteService> repositoryProvider,
      b.a.a_2<LruCache<String, List<EventVenue>>> sourcesCacheProvider,
      b.a.a_2<LruCache<String, List<Venue>>> collectionsCacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider) {
    return new AddSourceToCollectionFactory(
        addSourceToCollectionMembersInjector,
        repositoryProvider,
        sourcesCacheProvider,
        collectionsCacheProvider,
        taskExecutorProvider,
        schedulerSourceProvider);
  }
}
