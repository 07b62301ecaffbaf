/*
 * Injector that fills the activity's package-private presenter field from a provider; create only
 * wraps the constructor.
 */
package io.loop.presentation.notifications;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsActivityMembersInjector implements MembersInjector<NotificationsActivity> {
    private final Provider<NotificationsPresenter> presenterProvider;

    public NotificationsActivityMembersInjector(Provider<NotificationsPresenter> presenterProvider) {
        // Asserts only run when the VM has assertions enabled, so otherwise a null provider fails
        // later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NotificationsActivity> create(Provider<NotificationsPresenter> presenterProvider) {
        return new NotificationsActivityMembersInjector(presenterProvider);
    }

    @Override public void injectMembers(NotificationsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so whether activities share a presenter depends
            // on that provider.
            instance.presenter = presenterProvider.get();
        }
    }
}
