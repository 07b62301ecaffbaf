/*
 * Dagger-style factory for SearchVenuesUseCase. get() pulls remote storage, the task executor and
 * the scheduler source from their providers, builds a fresh use case with them, and returns the
 * result of passing it with the members injector to MembersInjectors.injectMembers. create() only
 * forwards its arguments to the constructor.
 */
package io.loop.domain.venuesearch;

import io.loop.domain.cache.storage.StorageService;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public final class SearchVenuesUseCaseProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<SearchVenuesUseCase> useCase;
  private final javax.inject.Provider<StorageService> remoteSource;
  private final javax.inject.Provider<TaskExecutor> taskExecutor;
  private final javax.inject.Provider<SchedulerSource> scheduler;

  public SearchVenuesUseCaseProvider(dagger.MembersInjector<SearchVenuesUseCase> useCase,
                                     javax.inject.Provider<StorageService> remoteSource,
                                     javax.inject.Provider<TaskExecutor> taskExecutor,
                                     javax.inject.Provider<SchedulerSource> scheduler) {
    // The asserts check only when assertions are enabled; otherwise a null provider is stored and
    // surfaces as a NullPointerException on the first get().
    assert useCase != null;
    this.useCase = useCase;
    assert remoteSource != null;
    this.remoteSource = remoteSource;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert scheduler != null;
    this.scheduler = scheduler;
  }


  /**
   * Each call queries all three providers anew; this factory keeps no instance between calls.
   */
  public SearchVenuesUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(useCase, new SearchVenuesUseCase(remoteSource.get(), taskExecutor.get(), scheduler.get()));
  }

  public static dagger.internal.Factory<SearchVenuesUseCase> create(dagger.MembersInjector<SearchVenuesUseCase> useCase,
                                                    javax.inject.Provider<StorageService> remoteSource,
                                                    javax.inject.Provider<TaskExecutor> taskExecutor,
                                                    javax.inject.Provider<SchedulerSource> scheduler) {
    return new SearchVenuesUseCaseProvider(useCase, remoteSource, taskExecutor, scheduler);
  }
}
