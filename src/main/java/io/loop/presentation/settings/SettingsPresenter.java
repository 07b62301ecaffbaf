package io.loop.presentation.settings;

import io.loop.domain.model.User;
import io.loop.domain.usecase.user.ClearCacheUseCase;
import io.loop.presentation.binding.BasePresenter;

/**
 * Drives the login toggle: refreshes through ClearCacheUseCase and sends the result to whichever
 * view is attached.
 */
public class SettingsPresenter extends BasePresenter<SettingsView> {

    private SettingsView view;

    private final ClearCacheUseCase useCase;

    SettingsPresenter(ClearCacheUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * The subscription result is not kept, so it cannot be cancelled from here.
     */
    public void loadSettings() {
        useCase.refresh().subscribe(SettingsLoadSuccessAction.create(this),
                SettingsLoadErrorAction.create(this));
    }

    /**
     * Any success, whatever the user value, leads to the login screen.
     */
    void onSettingsLoaded(User user) {
        view.navigateToLogin();
    }

    /**
     * Both callbacks use view directly, so a result that arrives after detachView throws a
     * NullPointerException.
     */
    void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        view.showLogoutError();
    }

    public void attachView(SettingsView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
