/*
 * Fills the service's two package-private fields, the settings loader and the session, from their
 * providers; create only wraps the constructor.
 */
package io.loop.presentation.notifications;

import dagger.MembersInjector;
import io.loop.domain.UserForm;
import io.loop.domain.usecase.user.LocalEventUseCase;
import javax.inject.Provider;

public final class NotificationsServiceMembersInjector implements MembersInjector<NotificationsService> {
    private final Provider<LocalEventUseCase> loadSettingsUseCaseProvider;
    private final Provider<UserForm> sessionProvider;

    public NotificationsServiceMembersInjector(Provider<LocalEventUseCase> loadSettingsUseCaseProvider, Provider<UserForm> sessionProvider) {
        // The asserts only run when assertions are enabled, so otherwise a null provider surfaces
        // as an exception on the first injection.
        assert loadSettingsUseCaseProvider != null;
        this.loadSettingsUseCaseProvider = loadSettingsUseCaseProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<NotificationsService> create(Provider<LocalEventUseCase> loadSettingsUseCaseProvider, Provider<UserForm> sessionProvider) {
        return new NotificationsServiceMembersInjector(loadSettingsUseCaseProvider, sessionProvider);
    }

    @Override public void injectMembers(NotificationsService instance) {
        // A null instance throws before any field is touched; otherwise each call takes fresh
        // values from both providers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.loadSettingsUseCase = loadSettingsUseCaseProvider.get();
            instance.session = sessionProvider.get();
        }
    }
}
