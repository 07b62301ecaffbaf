/*
 * Click handler for the terms row: each click goes to openTerms, which opens the terms page in a
 * browser and logs an analytics event.
 */
package io.loop.presentation.settings;

import android.view.View;

final class TermsClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    private TermsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingsActivity activity) {
        return new TermsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openTerms(view);
    }
}
