/*
 * Dagger factory that creates RemoveSourceUseCase objects from a MembersInjector and five
 * javax.inject Providers. Every get call constructs a new use case from one value per provider and
 * then runs the injector on it. The static create method just forwards its arguments to the
 * constructor, so callers receive a typed Factory.
 */
package io.loop.domain.collections;

import java.util.List;

import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public final class RemoveSourceUseCaseFactory implements dagger.internal.Factory {
  /**
   * Run on each freshly constructed use case after the constructor and before get returns it.
   */
  private final dagger.MembersInjector<RemoveSourceUseCase> removeSourceUseCaseMembersInjector;

  private final javax.inject.Provider<RemoteService> repositoryProvider;

  private final javax.inject.Provider<LruCache<String, List<EventVenue>>> sourcesCacheProvider;

  private final javax.inject.Provider<LruCache<String, List<Venue>>> collectionsCacheProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  public RemoveSourceUseCaseFactory(
      dagger.MembersInjector<RemoveSourceUseCase> removeSourceUseCaseMembersInjector,
      javax.inject.Provider<RemoteService> repositoryProvider,
      javax.inject.Provider<LruCache<String, List<EventVenue>>> sourcesCacheProvider,
      javax.inject.Provider<LruCache<String, List<Venue>>> collectionsCacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider) {
    // These asserts check only when the JVM runs with -ea. Otherwise a null provider is accepted
    // here and fails with a NullPointerException the first time get uses it.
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
   * Each provider is asked once per call, and the values are passed in the constructor's order:
   * repository, sources cache, collections cache, task executor, scheduler source. Whether those
   * values are shared between calls depends on each provider's binding. injectMembers then runs
   * the injector on the instance and returns the same object.
   */
  public RemoveSourceUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(
        removeSourceUseCaseMembersInjector,
        new RemoveSourceUseCase(
            repositoryProvider.get(),
            sourcesCacheProvider.get(),
            collectionsCacheProvider.get(),
            taskExecutorProvider.get(),
            schedulerSourceProvider.get()));
  }

  /**
   * Takes exactly the constructor's arguments, in the same order, and passes them through
   * unchanged.
   */
  public static dagger.internal.Factory<RemoveSourceUseCase> create(
      dagger.MembersInjector<RemoveSourceUseCase> removeSourceUseCaseMembersInjector,
      javax.inject.Provider<RemoteService> repositoryProvider,
      javax.inject.Provider<LruCache<String, List<EventVenue>>> sourcesCacheProvider,
      javax.inject.Provider<LruCache<String, List<Venue>>> collectionsCacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider) {
    return new RemoveSourceUseCaseFactory(
        removeSourceUseCaseMembersInjector,
        repositoryProvider,
        sourcesCacheProvider,
        collectionsCacheProvider,
        taskExecutorProvider,
        schedulerSourceProvider);
  }
}
