/*
 * Loads the current user's notification setting and saves toggles, reporting both back to an
 * attached NotificationsView. Each request adds its Rx subscription to one shared composite; the
 * small action classes route results to the package-private listener methods, which call the view.
 * detachView unsubscribes everything and drops the view, and the next request builds a new
 * composite.
 */
package io.loop.presentation.notifications;

import io.loop.domain.UserForm;
import io.loop.domain.model.User;
import io.loop.domain.usecase.user.EventDetailUseCase;
import io.loop.domain.usecase.user.LocalEventUseCase;
import io.loop.presentation.binding.BasePresenter;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter to load/save the user notifications settings
 */
class NotificationsPresenter extends BasePresenter<NotificationsView> {

    // Use cases
    private final EventDetailUseCase saveUseCase;
    private final LocalEventUseCase loadUseCase;

    // User session
    private final UserForm session;

    // Subscriptions & view
    private CompositeSubscription subscriptions;
    private NotificationsView view;

    // region Constructor & lifecycle
    NotificationsPresenter(EventDetailUseCase saveUseCase, LocalEventUseCase loadUseCase, UserForm session) {
        this.saveUseCase = saveUseCase;
        this.loadUseCase = loadUseCase;
        this.session = session;
    }

    public void attachView(NotificationsView view) {
        this.view = view;
    }

    public void detachView() {
        // Unsubscribing first ends the load and save subscriptions, whose callbacks use the view,
        // before the view is cleared.
        unsubscribeQuietly(subscriptions);
        view = null;
        subscriptions = null;
    }
    // endregion

    // region Presentation methods
    public void loadSettings() {
        ensureSubscriptions();
        // The user ID comes from the session, so the screen shows the logged-in user's settings.
        subscriptions.add(loadUseCase.load(session.getUserId())
                                   .subscribe(LoadSuccessAction.create(this), LoadErrorAction.create(this)));
    }

    public void toggleNotifications(User user) {
        ensureSubscriptions();
        subscriptions.add(saveUseCase.toggleNotifications(user)
                                   .subscribe(SaveSuccessAction.create(this), SaveErrorAction.create(this)));
    }
    // endregion

    // region Listener methods
    void onSettingsLoaded(User user) {
        view.showSettings(user);
    }

    final void onSettingsSaved(User user) {
        // Uses the user returned by the save, not the one passed to toggleNotifications.
        view.showNotificationsEnabled(user.isNotificationsEnabled());
    }

    void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        view.showLoadError();
    }

    /**
     * Some error during saving user settings
     *
     * @param throwable - Error
     */
    void onSaveError(Throwable throwable) {
        throwable.printStackTrace();
        view.showSaveError();
    }

    private void ensureSubscriptions() {
        // Recreated after detachView nulls it, because an unsubscribed CompositeSubscription would
        // immediately unsubscribe anything added to it.
        if (subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
    }
    // endregion
}
