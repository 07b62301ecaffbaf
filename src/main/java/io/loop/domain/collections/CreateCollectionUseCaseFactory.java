/*
 * Dagger factory for CreateCollectionUseCase: it keeps a MembersInjector and five javax.inject
 * Providers. Each get call builds a new use case from one value per provider and then runs the
 * injector on it. The static create method only forwards its arguments to the constructor, so
 * callers can hold the result as a typed Factory.
 */
package io.loop.domain.collections;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public final class CreateCollectionUseCaseFactory implements dagger.internal.Factory {
  /**
   * Applied to every newly constructed use case after its constructor returns and before get hands
   * it out.
   */
  private final dagger.MembersInjector<CreateCollectionUseCase> createCollectionUseCaseMembersInjector;

  private final javax.inject.Provider<RemoteService> repositoryProvider;

  private final javax.inject.Provider<RemoteCache> localStoreProvider;

  private final javax.inject.Provider<BoundedCache<String, EventCollection>> cacheProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  public CreateCollectionUseCaseFactory(
      dagger.MembersInjector<CreateCollectionUseCase> createCollectionUseCaseMembersInjector,
      javax.inject.Provider<RemoteService> repositoryProvider,
      javax.inject.Provider<RemoteCache> localStoreProvider,
      javax.inject.Provider<BoundedCache<String, EventCollection>> cacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider) {
    // The asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored silently and surfaces as a NullPointerException the first time get calls it.
    assert createCollectionUseCaseMembersInjector != null;
    this.createCollectionUseCaseMembersInjector = createCollectionUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  /**
   * Each call asks every provider once and passes the values in the constructor's order:
   * repository, local store, bounded cache, task executor, scheduler source. injectMembers then
   * runs the members injector on the new object and returns that same object.
   */
  public CreateCollectionUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(
        createCollectionUseCaseMembersInjector,
        new CreateCollectionUseCase(
            repositoryProvider.get(),
            localStoreProvider.get(),
            cacheProvider.get(),
            taskExecutorProvider.get(),
            schedulerSourceProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order as the constructor, and forwards them unchanged to
   * a new factory.
   */
  public static dagger.internal.Factory<CreateCollectionUseCase> create(
      dagger.MembersInjector<CreateCollectionUseCase> createCollectionUseCaseMembersInjector,
      javax.inject.Provider<RemoteService> repositoryProvider,
      javax.inject.Provider<RemoteCache> localStoreProvider,
      javax.inject.Provider<BoundedCache<String, EventCollection>> cacheProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider) {
    return new CreateCollectionUseCaseFactory(
        createCollectionUseCaseMembersInjector,
        repositoryProvider,
        localStoreProvider,
        cacheProvider,
        taskExecutorProvider,
        schedulerSourceProvider);
  }
}
