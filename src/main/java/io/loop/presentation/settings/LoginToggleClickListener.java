package io.loop.presentation.settings;

import android.view.View;

/**
 * Passes a click on the login toggle row back to its item, which asks the presenter to run
 * logout.
 */
final class LoginToggleClickListener implements View.OnClickListener {

    private final LoginToggleItem owner;

    private LoginToggleClickListener(LoginToggleItem owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(LoginToggleItem owner) {
        return new LoginToggleClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.onToggleClick(v);
    }
}
