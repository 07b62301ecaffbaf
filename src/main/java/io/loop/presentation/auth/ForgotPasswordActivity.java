/*
 * Shows a single email field and a reset button. A click passes the typed email to
 * ForgotPasswordPresenter, which answers through the ForgotPasswordView methods here with a field
 * error, a toast, or on success a toast followed by closing the screen. The presenter is given
 * this view in onStart and destroyed in onStop.
 */
package io.loop.presentation.auth;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import io.loop.R;
import io.loop.databinding.ForgotPasswordBinding;
import io.loop.presentation.App;
import io.loop.presentation.binding.BaseActivity;
import io.loop.presentation.util.FragmentUtils;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {

    ForgotPasswordPresenter presenter;

    private ForgotPasswordBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before onStart, the first place presenter is used.
        App.getAppComponent().getForgotPasswordComponent().injectInto(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // Slides this screen in; onBackPressed plays the matching reverse pair when it closes.
        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_out_scale);

        setFullscreenLayout(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
        binding.resetPasswordButton.setOnClickListener(ForgotPasswordClickListener.create(this));
    }

    void onResetClick(View v) {
        // Sends the raw text, with no trimming or checking here.
        presenter.forgotPassword(binding.email.getText().toString());
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.setView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with setView in onStart, once per started period.
        presenter.destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_in_scale, R.anim.activity_slide_down);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including while it is
        // closing.
        FragmentUtils.hideKeyboard(this);
    }

    @Override
    public void showResetSuccess() {
        showLongToast(R.string.reset_password_instructions_sent);
        // Closes through onBackPressed so that success uses the same exit animation as the back
        // key.
        onBackPressed();
    }

    @Override
    public void showInvalidEmail() {
        binding.emailInputLayout.setError(getString(R.string.error_invalid_email));
    }

    @Override
    public void clearEmailError() {
        binding.emailInputLayout.setError(null);
    }

    @Override
    public void showEmailNotFound() {
        binding.emailInputLayout.setError(getString(R.string.error_email_not_exists));
    }

    @Override
    public void showSendError() {
        showShortToast(R.string.error_sending_reset_password_instructions);
    }

    @Override
    public void showNoInternet() {
        showShortToast(R.string.no_internet_connection);
    }

}
