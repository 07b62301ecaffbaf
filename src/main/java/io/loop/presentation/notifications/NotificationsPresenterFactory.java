/*
 * Builds a NotificationsPresenter on demand: each get or getPresenter call takes fresh values from
 * the three providers, constructs the presenter with them and then runs the members injector over
 * the result. The static create only wraps the constructor, and get exposes getPresenter through
 * the untyped Factory interface.
 */
package io.loop.presentation.notifications;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.UserForm;
import io.loop.domain.usecase.user.EventDetailUseCase;
import io.loop.domain.usecase.user.LocalEventUseCase;
import javax.inject.Provider;

public final class NotificationsPresenterFactory implements Factory {
    private final MembersInjector<NotificationsPresenter> presenterInjector;
    private final Provider<EventDetailUseCase> saveUseCaseProvider;
    private final Provider<LocalEventUseCase> loadUseCaseProvider;
    private final Provider<UserForm> sessionProvider;

    public NotificationsPresenterFactory(MembersInjector<NotificationsPresenter> presenterInjector, Provider<EventDetailUseCase> saveUseCaseProvider, Provider<LocalEventUseCase> loadUseCaseProvider, Provider<UserForm> sessionProvider) {
        // These asserts only check anything when the VM runs with assertions enabled.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert saveUseCaseProvider != null;
        this.saveUseCaseProvider = saveUseCaseProvider;
        assert loadUseCaseProvider != null;
        this.loadUseCaseProvider = loadUseCaseProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return getPresenter();
    }

    public NotificationsPresenter getPresenter() {
        // A new presenter per call; the save use case provider feeds the first constructor
        // argument and the load one the second, matching the constructor order.
        return MembersInjectors.injectMembers(presenterInjector, new NotificationsPresenter(saveUseCaseProvider.get(), loadUseCaseProvider.get(), sessionProvider.get()));
    }

    public static Factory<NotificationsPresenter> create(MembersInjector<NotificationsPresenter> presenterInjector, Provider<EventDetailUseCase> saveUseCaseProvider, Provider<LocalEventUseCase> loadUseCaseProvider, Provider<UserForm> sessionProvider) {
        return new NotificationsPresenterFactory(presenterInjector, saveUseCaseProvider, loadUseCaseProvider, sessionProvider);
    }
}
