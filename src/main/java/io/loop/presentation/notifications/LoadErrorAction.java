/*
 * Wraps a presenter as the error callback of the settings-load subscription, passing each failure
 * to onLoadError, which prints it and tells the view.
 */
package io.loop.presentation.notifications;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {
    private final NotificationsPresenter presenter;

    private LoadErrorAction(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(NotificationsPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override public void call(Throwable throwable) {
        presenter.onLoadError(throwable);
    }
}
