package io.loop.domain.collections;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

/**
 * Factory that builds a DeleteSourceUseCase from its providers.
 */
public final class DeleteSourceUseCaseFactory implements a.a.a_2 {
  private final a.a_2<DeleteSourceUseCase> deleteSourceUseCaseMembersInjector;

  private final b.a.a_2<RemoteService> repositoryProvider;

  private final b.a.a_2<RemoteCache> localStoreProvider;

  private final b.a.a_2<BoundedCache<String, EventCollection>> cacheProvider;

  private final b.a.a_2<TaskExecutor> executorProvider;

  private final b.a.a_2<SchedulerSource> schedulerSourceProvider;

  public DeleteSourceUseCaseFactory(
      a.a_2<DeleteSourceUseCase> deleteSourceUseCaseMembersInjector,
      b.a.a_2<RemoteService> repositoryProvider,
      b.a.a_2<RemoteCache> localStoreProvider,
      b.a.a_2<BoundedCache<String, EventCollection>> cacheProvider,
      b.a.a_2<TaskExecutor> executorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider) {
    // These null checks run only when the JVM has assertions enabled, so a null provider can
    // otherwise pass unnoticed until get is called.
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
   * Delegates to get, so both entry points build the same kind of object.
   */
  @Override
  public Object a() {
    return get();
  }

  /**
   * Asks each provider for its value and builds a new use case on every call. Note that the local
   * store comes before the cache, as the constructor expects.
   */
  public DeleteSourceUseCase get() {
    return a.a.b_2.a(
        deleteSourceUseCaseMembersInjector,
        new DeleteSourceUseCase(
            repositoryProvider.a(),
            localStoreProvider.a(),
            cacheProvider.a(),
            executorProvider.a(),
            schedulerSourceProvider.a()));
  }

  /**
   * Static entry point that does the same thing as the constructor, with the same argument order.
   */
  public static a.a.a_2<DeleteSourceUseCase> create(
      a.a_2<DeleteSourceUseCase> deleteSourceUseCaseMembersInjector,
      b.a.a_2<RemoteService> repositoryProvider,
      b.a.a_2<RemoteCache> localStoreProvider,
      b.a.a_2<BoundedCache<String, EventCollection>> cacheProvider,
      b.a.a_2<TaskExecutor> executorProvider,
      b.a.a_2<SchedulerSource> schedulerSourceProvider) {
    return new DeleteSourceUseCaseFactory(
        deleteSourceUseCaseMembersInjector,
        repositoryProvider,
        localStoreProvider,
        cacheProvider,
        executorProvider,
        schedulerSourceProvider);
  }
}
