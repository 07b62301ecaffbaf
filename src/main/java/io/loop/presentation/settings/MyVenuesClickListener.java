/*
 * Stateless click handler kept as one shared instance; it starts the venues screen from the
 * clicked view's context, so it holds no activity.
 */
package io.loop.presentation.settings;

import android.view.View;

final class MyVenuesClickListener implements View.OnClickListener {

    private static final MyVenuesClickListener instance = new MyVenuesClickListener();

    private MyVenuesClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.openMyVenues(view);
    }
}
