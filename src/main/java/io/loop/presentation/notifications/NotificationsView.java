package io.loop.presentation.notifications;

import io.loop.domain.model.User;

/**
 * View interface for the notification settings
 */
public interface NotificationsView {
    /**
     * Called once the load succeeds; the activity keeps this user for later saves.
     */
    void showSettings(User user);

    void showNotificationsEnabled(boolean enabled);

    void showSaveError();

    void showLoadError();
}
