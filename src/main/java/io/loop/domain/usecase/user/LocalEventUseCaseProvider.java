/*
 * Dagger factory that makes a new LocalEventUseCase on each get from the executor, scheduler
 * source and settings cache providers, applies member injection and returns it. It can reach the
 * use case's protected constructor because both classes share a package.
 */
package io.loop.domain.usecase.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

import javax.inject.Provider;

public final class LocalEventUseCaseProvider implements Factory<LocalEventUseCase> {
    private final MembersInjector<LocalEventUseCase> lazyUseCase;
    /**
     * Supplies the TaskExecutor, the first constructor argument.
     */
    private final Provider<TaskExecutor> schedulerProvider;
    /**
     * Supplies the SchedulerSource, passed second.
     */
    private final Provider<SchedulerSource> threadProvider;
    private final Provider<SettingsCache> localStoreProvider;

    public LocalEventUseCaseProvider(MembersInjector<LocalEventUseCase> lazyUseCase,
            Provider<TaskExecutor> schedulerProvider,
            Provider<SchedulerSource> threadProvider,
            Provider<SettingsCache> localStoreProvider) {
        // These null checks are assert statements and run only with assertions enabled.
        assert lazyUseCase != null;
        this.lazyUseCase = lazyUseCase;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public LocalEventUseCase get() {
        // Order follows the LocalEventUseCase constructor: executor, scheduler, then cache.
        return MembersInjectors.injectMembers(lazyUseCase, new LocalEventUseCase(schedulerProvider.get(), threadProvider.get(), localStoreProvider.get()));
    }

    /**
     * Static creation path that forwards its four arguments unchanged to the constructor.
     */
    public static Factory<LocalEventUseCase> newProvider(MembersInjector<LocalEventUseCase> lazyUseCase,
            Provider<TaskExecutor> schedulerProvider,
            Provider<SchedulerSource> threadProvider,
            Provider<SettingsCache> localStoreProvider) {
        return new LocalEventUseCaseProvider(lazyUseCase,
                schedulerProvider,
                threadProvider,
                localStoreProvider);
    }
}
