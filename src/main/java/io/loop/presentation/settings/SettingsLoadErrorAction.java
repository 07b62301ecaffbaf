package io.loop.presentation.settings;

import rx.functions.Action1;

/**
 * Raw Action1 for the error branch; casts the value to Throwable before passing it to the
 * presenter.
 */
final class SettingsLoadErrorAction implements Action1 {

    private final SettingsPresenter presenter;

    private SettingsLoadErrorAction(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SettingsPresenter presenter) {
        return new SettingsLoadErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLoadError((Throwable) o);

    }
}
