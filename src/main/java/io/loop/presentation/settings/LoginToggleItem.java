package io.loop.presentation.settings;

import android.view.View;

import io.loop.R;

/**
 * Last settings row; its text is read from the session on each call rather than stored, so a
 * refresh shows the current login state.
 */
class LoginToggleItem implements SettingsActionItem {

    final SettingsActivity activity;

    LoginToggleItem(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_settings;
    }

    @Override
    public String getTitle() {
        // A logged-in user gets a row that offers logout; otherwise
        // it offers login.
        return activity.getString(
                activity.session.isLoggedIn() ? R.string.logout_title : R.string.login_title);
    }

    @Override
    public String getSubtitle() {
        return activity.getString(activity.session.isLoggedIn() ? R.string.logout_sub_title
                : R.string.login_subtitle);
    }

    /**
     * Both login and logout go through logout; the presenter then navigates to login or
     * shows an error.
     */
    final void onToggleClick(View view) {
        activity.presenter.logout();
    }

    @Override
    public View.OnClickListener getClickListener() {
        return LoginToggleClickListener.create(this);
    }

}
