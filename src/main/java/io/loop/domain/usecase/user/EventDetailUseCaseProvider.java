/*
 * Dagger factory that produces a fresh EventDetailUseCase on each get, built from an executor,
 * scheduler source, settings service, settings cache and session form. Member injection is applied
 * before the instance is returned. Provider null checks use assert, so they depend on the JVM's
 * assertion setting.
 */
package io.loop.domain.usecase.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.UserForm;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

import javax.inject.Provider;

public final class EventDetailUseCaseProvider implements Factory<EventDetailUseCase> {
    private final MembersInjector<EventDetailUseCase> lazyUseCase;
    /**
     * Supplies the TaskExecutor, the first constructor argument.
     */
    private final Provider<TaskExecutor> schedulerProvider;
    /**
     * Supplies the SchedulerSource, passed second.
     */
    private final Provider<SchedulerSource> threadProvider;
    private final Provider<SettingsService> repositoryProvider;
    /**
     * Supplies the SettingsCache, which the use case hands to its CheckableRepository base.
     */
    private final Provider<SettingsCache> localStoreProvider;
    /**
     * Supplies the UserForm whose stored user id the notification calls read.
     */
    private final Provider<UserForm> cacheProvider;

    public EventDetailUseCaseProvider(MembersInjector<EventDetailUseCase> lazyUseCase,
            Provider<TaskExecutor> schedulerProvider,
            Provider<SchedulerSource> threadProvider,
            Provider<SettingsService> repositoryProvider,
            Provider<SettingsCache> localStoreProvider,
            Provider<UserForm> cacheProvider) {
        assert lazyUseCase != null;
        this.lazyUseCase = lazyUseCase;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public EventDetailUseCase get() {
        // Order must match the EventDetailUseCase constructor, which takes executor and scheduler
        // first, unlike the sibling factories that put the service first.
        return MembersInjectors.injectMembers(lazyUseCase, new EventDetailUseCase(schedulerProvider.get(), threadProvider.get(), repositoryProvider.get(), localStoreProvider.get(), cacheProvider.get()));
    }

    /**
     * Static creation path, equivalent to calling the constructor with the same providers.
     */
    public static Factory<EventDetailUseCase> newProvider(MembersInjector<EventDetailUseCase> lazyUseCase,
            Provider<TaskExecutor> schedulerProvider,
            Provider<SchedulerSource> threadProvider,
            Provider<SettingsService> repositoryProvider,
            Provider<SettingsCache> localStoreProvider,
            Provider<UserForm> cacheProvider) {
        return new EventDetailUseCaseProvider(lazyUseCase,
                schedulerProvider,
                threadProvider,
                repositoryProvider,
                localStoreProvider,
                cacheProvider);
    }
}
