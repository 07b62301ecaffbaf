/*
 * Click handler for the notifications row: it forwards the clicked view to openNotifications,
 * which names that view for the transition before launching the screen.
 */
package io.loop.presentation.settings;

import android.view.View;

final class NotificationsClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    private NotificationsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new NotificationsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openNotifications(view);

    }
}
