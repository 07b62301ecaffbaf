package io.loop.domain.collections;

import java.util.List;

import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

/**
 * Factory that builds a RemoveSourceUseCase from its providers.
 */
public final class RemoveSourceUseCaseFactory implements a.a.a_2 {
  private final a.a_2<RemoveSourceUseCase> removeSourceUseCaseMembersInjector;

  private final b.a.a_2<RemoteService> repositoryProvider;

  private final b.a.a_2<LruCache<String, List<EventVenue>>> sourcesCacheProvider;

  private final b.a.a_2<LruCache<String, List<Venue>>> collectionsCacheProvider;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  public RemoveSourceUseCaseFactory(
      a.a_2<RemoveSourceUseCase> removeSourceUseCaseMembersInjector,
      b.a.a_2<RemoteService> repositoryProvider,
      b.a.a_2<LruCache<String, List<EventVenue>>> sourcesCacheProvider,
      b.a.a_2<LruCache<String, List<Venue>>> collectionsCacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider) {
    // These null checks run only when the JVM has assertions enabled, so a null provider can
    // otherwise pass unnoticed until get is called.
    assert removeSourceUseCaseMembersInjector != null;
    this.removeSourceUseCaseMembersInjector = removeSourceUseCaseMembersInjector;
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
   * Asks each provider for its value and builds a new use case on every call. The two caches must
   * be passed in the order the constructor expects, sources before collections, since swapping
   * them changes which cache each field points to. Nothing is cached here, so each call gives a
   * distinct instance.
   */
  public RemoveSourceUseCase get() {
    return a.a.b_2.a(
        removeSourceUseCaseMembersInjector,
        new RemoveSourceUseCase(
            repositoryProvider.a(),
            sourcesCacheProvider.a(),
            collectionsCacheProvider.a(),
            taskExecutorProvider.a(),
            schedulerSourceProvider.a()));
  }

  /**
   * Static entry point that does the same thing as the constructor, with the same argument order.
   */
  public static a.a.a_2<RemoveSourceUseCase> create(
      a.a_2<RemoveSourceUseCase> removeSourceUseCaseMembersInjector,
      b.a.a_2<RemoteService> repositoryProvider,
      b.a.a_2<LruCache<String, List<EventVenue>>> sourcesCacheProvider,
      b.a.a_2<LruCache<String, List<Venue>>> collectionsCacheProvider,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider) {
    return new RemoveSourceUseCaseFactory(
        removeSourceUseCaseMembersInjector,
        repositoryProvider,
        sourcesCacheProvider,
        collectionsCacheProvider,
        taskExecutorProvider,
        schedulerSourceProvider);
  }
}
