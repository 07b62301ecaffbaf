/*
 * RxJava error callback for the logout request: it casts the received object to Throwable and
 * hands it to the presenter's onLogoutError.
 */
package io.loop.presentation.settings;

import rx.functions.Action1;

final class LogoutErrorAction implements Action1 {

    private final SettingsPresenter presenter;

    private LogoutErrorAction(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SettingsPresenter presenter) {
        return new LogoutErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLogoutError((Throwable) o);

    }
}
