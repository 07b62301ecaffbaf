/*
 * Wraps a presenter as the error callback of the notification-toggle save, sending each failure to
 * onSaveError, which prints it and shows a save-error message.
 */
package io.loop.presentation.notifications;

import rx.functions.Action1;

final class SaveErrorAction implements Action1<Throwable> {
    private final NotificationsPresenter presenter;

    private SaveErrorAction(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(NotificationsPresenter presenter) {
        return new SaveErrorAction(presenter);
    }

    @Override public void call(Throwable throwable) {
        presenter.onSaveError(throwable);
    }
}
