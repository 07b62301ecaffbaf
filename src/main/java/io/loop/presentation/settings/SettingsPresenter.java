package io.loop.presentation.settings;

import io.loop.domain.model.User;
import io.loop.domain.usecase.user.ClearCacheUseCase;
import io.loop.presentation.binding.BasePresenter;

import rx.Subscription;

/**
 * Drives the login toggle: refreshes through ClearCacheUseCase and sends the result to whichever
 * view is attached.
 */
public class SettingsPresenter extends BasePresenter<SettingsView> {

    private SettingsView view;

    private final ClearCacheUseCase useCase;
    /**
     * Kept until a result arrives, so detachView can cancel the request and attachView start it
     * again.
     */
    private Subscription subscription;

    SettingsPresenter(ClearCacheUseCase useCase) {
        this.useCase = useCase;
    }

    public void logout() {
        subscription = useCase.logout().subscribe(LogoutSuccessAction.create(this),
                LogoutErrorAction.create(this));
    }

    /**
     * Any success, whatever the user value, leads to the login screen.
     */
    void onLoggedOut(User user) {
        subscription = null;
        view.navigateToLogin();
    }

    /**
     * Both callbacks use view directly; detachView cancels the request, so none arrives without a
     * view.
     */
    void onLogoutError(Throwable throwable) {
        subscription = null;
        throwable.printStackTrace();
        view.showLogoutError();
    }

    public void attachView(SettingsView view) {
        this.view = view;
        // A request that detachView cancelled runs again.
        if (subscription != null) logout();
    }

    public void detachView() {
        unsubscribeQuietly(subscription);
        view = null;
    }
}
