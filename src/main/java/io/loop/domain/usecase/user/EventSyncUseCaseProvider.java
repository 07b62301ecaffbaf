/*
 * Dagger factory that creates a new EventSyncUseCase on every get from five providers and runs
 * member injection on it. Being in the same package lets it reach that use case's package-private
 * constructor. Each provider is null-checked by assert only, so the checks vanish when assertions
 * are off.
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

public final class EventSyncUseCaseProvider implements Factory<EventSyncUseCase> {
    private final MembersInjector<EventSyncUseCase> lazyUseCase;
    private final Provider<SettingsService> repositoryProvider;
    private final Provider<SettingsCache> localStoreProvider;
    /**
     * Supplies the TaskExecutor on which the Facebook login request is subscribed.
     */
    private final Provider<TaskExecutor> schedulerProvider;
    /**
     * Supplies the SchedulerSource that chooses where results are delivered.
     */
    private final Provider<SchedulerSource> threadProvider;
    /**
     * Supplies the UserForm that receives the user id and token after a login.
     */
    private final Provider<UserForm> cacheProvider;

    public EventSyncUseCaseProvider(MembersInjector<EventSyncUseCase> lazyUseCase,
            Provider<SettingsService> repositoryProvider,
            Provider<SettingsCache> localStoreProvider,
            Provider<TaskExecutor> schedulerProvider,
            Provider<SchedulerSource> threadProvider,
            Provider<UserForm> cacheProvider) {
        assert lazyUseCase != null;
        this.lazyUseCase = lazyUseCase;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public EventSyncUseCase get() {
        // Arguments follow the EventSyncUseCase constructor order: service, local cache, executor,
        // scheduler source, form. Each get builds a distinct instance; whether the dependencies
        // are shared depends on the providers.
        return MembersInjectors.injectMembers(lazyUseCase, new EventSyncUseCase(repositoryProvider.get(), localStoreProvider.get(), schedulerProvider.get(), threadProvider.get(), cacheProvider.get()));
    }

    public static Factory<EventSyncUseCase> newProvider(MembersInjector<EventSyncUseCase> lazyUseCase,
            Provider<SettingsService> repositoryProvider,
            Provider<SettingsCache> localStoreProvider,
            Provider<TaskExecutor> schedulerProvider,
            Provider<SchedulerSource> threadProvider,
            Provider<UserForm> cacheProvider) {
        // Static factory method that only forwards to the constructor.
        return new EventSyncUseCaseProvider(lazyUseCase,
                repositoryProvider,
                localStoreProvider,
                schedulerProvider,
                threadProvider,
                cacheProvider);
    }
}
