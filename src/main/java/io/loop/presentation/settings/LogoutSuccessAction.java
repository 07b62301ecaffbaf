/*
 * RxJava success callback for the logout request: it casts each emitted value to User and passes
 * it to the presenter's onLoggedOut, which opens login.
 */
package io.loop.presentation.settings;

import io.loop.domain.model.User;
import rx.functions.Action1;

final class LogoutSuccessAction implements Action1 {

    private final SettingsPresenter presenter;

    private LogoutSuccessAction(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SettingsPresenter presenter) {
        return new LogoutSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLoggedOut((User) o);

    }
}
