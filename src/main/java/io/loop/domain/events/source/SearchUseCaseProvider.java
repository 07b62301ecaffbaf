/*
 * Dagger factory that builds a new SearchEventsUseCase on every get from the repository, executor
 * and scheduler providers, then passes it through member injection and returns it.
 */
package io.loop.domain.events.source;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

import javax.inject.Provider;

public final class SearchUseCaseProvider implements Factory<SearchEventsUseCase> {
    private final MembersInjector<SearchEventsUseCase> useCaseLazy;
    private final Provider<LocalService> repositoryProvider;
    /**
     * Supplies the TaskExecutor used for subscribeOn, despite the name.
     */
    private final Provider<TaskExecutor> schedulerProvider;
    /**
     * Supplies the SchedulerSource that picks the observeOn scheduler.
     */
    private final Provider<SchedulerSource> sourceProvider;

    public SearchUseCaseProvider(MembersInjector<SearchEventsUseCase> useCaseLazy,
            Provider<LocalService> repositoryProvider,
            Provider<TaskExecutor> schedulerProvider,
            Provider<SchedulerSource> sourceProvider) {
        // Null checks hold only with assertions enabled. Without them a null provider surfaces as
        // a NullPointerException inside get.
        assert useCaseLazy != null;
        this.useCaseLazy = useCaseLazy;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SearchEventsUseCase get() {
        // Order matches the SearchEventsUseCase constructor: repository, then executor, then
        // scheduler source.
        return MembersInjectors.injectMembers(useCaseLazy, new SearchEventsUseCase(repositoryProvider.get(), schedulerProvider.get(), sourceProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<SearchEventsUseCase> newProvider(MembersInjector<SearchEventsUseCase> useCaseLazy,
            Provider<LocalService> repositoryProvider,
            Provider<TaskExecutor> schedulerProvider,
            Provider<SchedulerSource> sourceProvider) {
        return new SearchUseCaseProvider(useCaseLazy,
                repositoryProvider,
                schedulerProvider,
                sourceProvider);
    }
}
