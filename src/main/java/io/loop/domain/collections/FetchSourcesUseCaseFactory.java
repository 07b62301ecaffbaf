package io.loop.domain.collections;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

/**
 * Factory that builds a FetchSourcesUseCase from its providers.
 */
public final class FetchSourcesUseCaseFactory implements a.a.a_2 {
  private final a.a_2<FetchSourcesUseCase> fetchSourcesUseCaseMembersInjector;

  private final b.a.a_2<TaskExecutor> taskExecutorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  private final b.a.a_2<CollectionRepository> sourceApiProvider;

  private final b.a.a_2<PlaylistRepository> collectionApiProvider;

  public FetchSourcesUseCaseFactory(
      a.a_2<FetchSourcesUseCase> fetchSourcesUseCaseMembersInjector,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<CollectionRepository> sourceApiProvider,
      b.a.a_2<PlaylistRepository> collectionApiProvider) {
    // These null checks run only when the JVM has assertions enabled, so a null provider can
    // otherwise pass unnoticed until get is called.
    assert fetchSourcesUseCaseMembersInjector != null;
    this.fetchSourcesUseCaseMembersInjector = fetchSourcesUseCaseMembersInjector;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
    assert sourceApiProvider != null;
    this.sourceApiProvider = sourceApiProvider;
    assert collectionApiProvider != null;
    this.collectionApiProvider = collectionApiProvider;
  }

  /**
   * Delegates to get, so both entry points build the same kind of object.
   */
  @Override
  public Object a() {
    return get();
  }

  /**
   * Asks each provider for its value and builds a new use case on every call. Note the order: the
   * providers are read in the use case's constructor order, with the executor and scheduler ahead
   * of the two clients.
   */
  public FetchSourcesUseCase get() {
    return a.a.b_2.a(
        fetchSourcesUseCaseMembersInjector,
        new FetchSourcesUseCase(
            taskExecutorProvider.a(),
            schedulerSourceProvider.a(),
            sourceApiProvider.a(),
            collectionApiProvider.a()));
  }

  /**
   * Static entry point that does the same thing as the constructor, with the same argument order.
   */
  public static a.a.a_2<FetchSourcesUseCase> create(
      a.a_2<FetchSourcesUseCase> fetchSourcesUseCaseMembersInjector,
      b.a.a_2<TaskExecutor> taskExecutorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider,
      b.a.a_2<CollectionRepository> sourceApiProvider,
      b.a.a_2<PlaylistRepository> collectionApiProvider) {
    return new FetchSourcesUseCaseFactory(
        fetchSourcesUseCaseMembersInjector,
        taskExecutorProvider,
        schedulerSourceProvider,
        sourceApiProvider,
        collectionApiProvider);
  }
}
