/*
 * Dagger factory for FetchSourcesUseCase built from a MembersInjector and four Providers. get
 * creates and injects a new use case on each call, and create is a static wrapper around the
 * constructor.
 */
package io.loop.domain.collections;

import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public final class FetchSourcesUseCaseFactory implements dagger.internal.Factory {
  /**
   * Applied to every new use case after its constructor and before get returns it.
   */
  private final dagger.MembersInjector<FetchSourcesUseCase> fetchSourcesUseCaseMembersInjector;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  private final javax.inject.Provider<CollectionRepository> sourceApiProvider;

  private final javax.inject.Provider<PlaylistRepository> collectionApiProvider;

  public FetchSourcesUseCaseFactory(
      dagger.MembersInjector<FetchSourcesUseCase> fetchSourcesUseCaseMembersInjector,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<CollectionRepository> sourceApiProvider,
      javax.inject.Provider<PlaylistRepository> collectionApiProvider) {
    // Asserts only run with assertions enabled. Without them a null provider is stored and first
    // fails when get dereferences it.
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
   * The order follows this use case's constructor, which starts with the task executor and
   * scheduler source and then takes the collection repository and the playlist repository. Each
   * provider is asked once per call, then the injector runs on the instance, which is returned.
   */
  public FetchSourcesUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(
        fetchSourcesUseCaseMembersInjector,
        new FetchSourcesUseCase(
            taskExecutorProvider.get(),
            schedulerSourceProvider.get(),
            sourceApiProvider.get(),
            collectionApiProvider.get()));
  }

  /**
   * Passes its arguments unchanged, in constructor order, to a new factory.
   */
  public static dagger.internal.Factory<FetchSourcesUseCase> create(
      dagger.MembersInjector<FetchSourcesUseCase> fetchSourcesUseCaseMembersInjector,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider,
      javax.inject.Provider<CollectionRepository> sourceApiProvider,
      javax.inject.Provider<PlaylistRepository> collectionApiProvider) {
    return new FetchSourcesUseCaseFactory(
        fetchSourcesUseCaseMembersInjector,
        taskExecutorProvider,
        schedulerSourceProvider,
        sourceApiProvider,
        collectionApiProvider);
  }
}
