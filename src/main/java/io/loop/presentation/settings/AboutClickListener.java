/*
 * Click handler for the about row: it keeps the settings activity and passes each click, with its
 * view, to openAbout.
 */
package io.loop.presentation.settings;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    private AboutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new AboutClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAbout(view);
    }
}
