/*
 * Wraps a presenter as the success callback of the settings-load subscription; each User emitted
 * by the load goes to onSettingsLoaded, which hands it to the view.
 */
package io.loop.presentation.notifications;

import io.loop.domain.model.User;
import rx.functions.Action1;

final class LoadSuccessAction implements Action1<User> {
    private final NotificationsPresenter presenter;

    private LoadSuccessAction(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<User> create(NotificationsPresenter presenter) {
        return new LoadSuccessAction(presenter);
    }

    @Override public void call(User user) {
        presenter.onSettingsLoaded(user);
    }
}
