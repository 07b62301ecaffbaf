/*
 * Adapts the switch's checked-change callback to the activity: create wraps one activity, and each
 * change is forwarded with the button and its new state to that activity's onToggle.
 */
package io.loop.presentation.notifications;

import android.widget.CompoundButton;

final class ActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final NotificationsActivity activity;

    private ActivityCheckedListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(NotificationsActivity activity) {
        return new ActivityCheckedListener(activity);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onToggle(buttonView, isChecked);
    }
}
