/*
 * Click handler for the rating row: each click goes to the activity's openRateApp, which opens the
 * store page and logs an analytics event.
 */
package io.loop.presentation.settings;

import android.view.View;

final class RateClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    private RateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new RateClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openRateApp(view);
    }
}
