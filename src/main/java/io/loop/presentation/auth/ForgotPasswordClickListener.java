/*
 * Forwards clicks on the reset button to ForgotPasswordActivity.onResetClick, holding a reference
 * to the activity for as long as the listener stays attached.
 */
package io.loop.presentation.auth;

import android.view.View;

final class ForgotPasswordClickListener implements View.OnClickListener {
    private final ForgotPasswordActivity activity;

    private ForgotPasswordClickListener(
            ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(
            ForgotPasswordActivity activity) {
        return new ForgotPasswordClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onResetClick(v);
    }

}
