package io.loop.domain.venuesearch;

import io.loop.domain.cache.storage.StorageService;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

/**
 * Builds a new SearchVenuesUseCase on every get(); nothing is cached here.
 */
public final class SearchVenuesUseCaseProvider implements a.a.a_2 {
  private final a.a_2<SearchVenuesUseCase> useCase;
  private final b.a.a_2<StorageService> remoteSource;
  private final b.a.a_2<TaskExecutor> taskExecutor;
  private final b.a.a_2<SchedulerSource> scheduler;

  public SearchVenuesUseCaseProvider(a.a_2<SearchVenuesUseCase> useCase,
                                     b.a.a_2<StorageService> remoteSource,
                                     b.a.a_2<TaskExecutor> taskExecutor,
                                     b.a.a_2<SchedulerSource> scheduler) {
    // These checks only fire with assertions enabled; otherwise nulls surface later in get().
    assert useCase != null;
    this.useCase = useCase;
    assert remoteSource != null;
    this.remoteSource = remoteSource;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert scheduler != null;
    this.scheduler = scheduler;
  }

  @Override public Object a() {
    return get();
  }

  public SearchVenuesUseCase get() {
    // Dependencies are resolved at call time, so every call may receive different remote, executor
    // and scheduler instances.
    return a.a.b_2.a(useCase, new SearchVenuesUseCase(remoteSource.a(), taskExecutor.a(), scheduler.a()));
  }

  public static a.a.a_2<SearchVenuesUseCase> create(a.a_2<SearchVenuesUseCase> useCase,
                                                    b.a.a_2<StorageService> remoteSource,
                                                    b.a.a_2<TaskExecutor> taskExecutor,
                                                    b.a.a_2<SchedulerSource> scheduler) {
    return new SearchVenuesUseCaseProvider(useCase, remoteSource, taskExecutor, scheduler);
  }
}
