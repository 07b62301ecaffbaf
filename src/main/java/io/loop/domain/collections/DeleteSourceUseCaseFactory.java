/*
 * Dagger factory for DeleteSourceUseCase that holds a MembersInjector and five javax.inject
 * Providers. get builds a fresh use case from one value per provider and then injects its members.
 * create is a static shortcut that forwards its arguments to the constructor.
 */
package io.loop.domain.collections;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public final class DeleteSourceUseCaseFactory implements dagger.internal.Factory {
  /**
   * Runs on each new use case after construction and before get returns it.
   */
  private final dagger.MembersInjector<DeleteSourceUseCase> deleteSourceUseCaseMembersInjector;

  private final javax.inject.Provider<RemoteService> repositoryProvider;

  private final javax.inject.Provider<RemoteCache> localStoreProvider;

  private final javax.inject.Provider<BoundedCache<String, EventCollection>> cacheProvider;

  private final javax.inject.Provider<TaskExecutor> executorProvider;

  private final javax.inject.Provider<SchedulerSource> schedulerSourceProvider;

  public DeleteSourceUseCaseFactory(
      dagger.MembersInjector<DeleteSourceUseCase> deleteSourceUseCaseMembersInjector,
      javax.inject.Provider<RemoteService> repositoryProvider,
      javax.inject.Provider<RemoteCache> localStoreProvider,
      javax.inject.Provider<BoundedCache<String, EventCollection>> cacheProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider) {
    // These checks apply only when assertions are enabled with -ea. Otherwise a null provider is
    // kept and fails with a NullPointerException at the first get.
    assert deleteSourceUseCaseMembersInjector != null;
    this.deleteSourceUseCaseMembersInjector = deleteSourceUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerSourceProvider != null;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  /**
   * Values are requested once per call and passed in constructor order: repository, local store,
   * bounded cache, executor, scheduler source. Whether repeated calls share a value depends on
   * each provider's binding. injectMembers runs the injector on the new instance and returns it.
   */
  public DeleteSourceUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(
        deleteSourceUseCaseMembersInjector,
        new DeleteSourceUseCase(
            repositoryProvider.get(),
            localStoreProvider.get(),
            cacheProvider.get(),
            executorProvider.get(),
            schedulerSourceProvider.get()));
  }

  /**
   * Forwards its six arguments, in the constructor's order and unchanged, to a new factory.
   */
  public static dagger.internal.Factory<DeleteSourceUseCase> create(
      dagger.MembersInjector<DeleteSourceUseCase> deleteSourceUseCaseMembersInjector,
      javax.inject.Provider<RemoteService> repositoryProvider,
      javax.inject.Provider<RemoteCache> localStoreProvider,
      javax.inject.Provider<BoundedCache<String, EventCollection>> cacheProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<SchedulerSource> schedulerSourceProvider) {
    return new DeleteSourceUseCaseFactory(
        deleteSourceUseCaseMembersInjector,
        repositoryProvider,
        localStoreProvider,
        cacheProvider,
        executorProvider,
        schedulerSourceProvider);
  }
}
