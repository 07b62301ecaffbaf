/*
 * Dagger factory that builds a new LoginUseCase on every get from five providers and runs member
 * injection on it before returning it. It can call the package-private LoginUseCase constructor
 * because both are in the same package. The field names do not match what each provider supplies,
 * so follow the declared types when wiring or editing.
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

public final class LoginUseCaseProvider implements Factory<LoginUseCase> {
    private final MembersInjector<LoginUseCase> lazyUseCase;
    private final Provider<SettingsService> repositoryProvider;
    private final Provider<SettingsCache> localStoreProvider;
    /**
     * Supplies the TaskExecutor used for subscribeOn in login.
     */
    private final Provider<TaskExecutor> sessionProvider;
    /**
     * Supplies the SchedulerSource that picks the delivery scheduler.
     */
    private final Provider<SchedulerSource> schedulerProvider;
    /**
     * Supplies the UserForm session store that holds the token and user id.
     */
    private final Provider<UserForm> threadProvider;

    public LoginUseCaseProvider(MembersInjector<LoginUseCase> lazyUseCase,
            Provider<SettingsService> repositoryProvider,
            Provider<SettingsCache> localStoreProvider,
            Provider<TaskExecutor> sessionProvider,
            Provider<SchedulerSource> schedulerProvider,
            Provider<UserForm> threadProvider) {
        // Asserts guard against null providers only when the JVM runs with assertions enabled.
        assert lazyUseCase != null;
        this.lazyUseCase = lazyUseCase;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert threadProvider != null;
        this.threadProvider = threadProvider;
    }

    @Override
    public LoginUseCase get() {
        // Order must stay service, local cache, executor, scheduler source, session form to match
        // the LoginUseCase constructor.
        return MembersInjectors.injectMembers(lazyUseCase, new LoginUseCase(repositoryProvider.get(),
                localStoreProvider.get(),
                sessionProvider.get(),
                schedulerProvider.get(),
                threadProvider.get()));
    }

    /**
     * Static entry point, the same as calling the constructor.
     */
    public static Factory<LoginUseCase> newProvider(MembersInjector<LoginUseCase> lazyUseCase,
            Provider<SettingsService> repositoryProvider,
            Provider<SettingsCache> localStoreProvider,
            Provider<TaskExecutor> sessionProvider,
            Provider<SchedulerSource> schedulerProvider,
            Provider<UserForm> threadProvider) {
        return new LoginUseCaseProvider(lazyUseCase,
                repositoryProvider,
                localStoreProvider,
                sessionProvider,
                schedulerProvider,
                threadProvider);
    }
}
