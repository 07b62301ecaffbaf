/*
 * Wraps a presenter as the success callback of the notification-toggle save; each saved User goes
 * to onSettingsSaved, which sets the switch from that user's enabled flag.
 */
package io.loop.presentation.notifications;

import io.loop.domain.model.User;
import rx.functions.Action1;

final class SaveSuccessAction implements Action1<User> {
    private final NotificationsPresenter presenter;

    private SaveSuccessAction(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<User> create(NotificationsPresenter presenter) {
        return new SaveSuccessAction(presenter);
    }

    @Override public void call(User user) {
        presenter.onSettingsSaved(user);
    }
}
