/*
 * Runs one screen that switches between logging in and signing up, keeping the typed form in an
 * AuthViewModel that is bound to the layout and saved in the instance state. Button clicks and the
 * keyboard's done action both end in submit, which passes the model's values to LoginPresenter's
 * login or signUp according to the mode. Facebook login instead passes the SDK's access token to
 * authenticate. Results come back through the LoginView methods, which flash invalid fields, show
 * toasts or replace this screen with MainActivity. The presenter is given this view in onStart and
 * destroyed in onStop.
 */
package io.loop.presentation.auth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.loop.R;
import io.loop.data.Logger;
import io.loop.databinding.LoginBinding;
import io.loop.domain.UserForm;
import io.loop.presentation.App;
import io.loop.presentation.MainActivity;
import io.loop.presentation.binding.BaseActivity;
import io.loop.presentation.util.FragmentUtils;
import io.loop.presentation.widget.TransitionListenerAdapter;

import java.util.Arrays;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Nothing in this class assigns presenter, so the injection call at the top of onCreate must
     * run before any use.
     */
    LoginPresenter presenter;

    UserForm session;

    LoginBinding binding;
    AuthViewModel viewModel;

    /**
     * Resolved once in onCreate and used as the two ends of the red field flash.
     */
    int whiteColor;
    int redColor;

    /**
     * One instance animates both the mode switch and the progress overlay, so its end listener
     * fires after either.
     */
    private Transition transition;
    /**
     * Created lazily by setupFacebookLogin; while it is null, the SDK callback is not yet
     * registered for this instance.
     */
    private CallbackManager callbackManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().getLoginComponent().injectMembers(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Restores the form, sign-up flag included, after
        // recreation.
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState.
            viewModel = savedInstanceState.getParcelable("SS_VIEW_MODEL");
        } else {
            viewModel = new AuthViewModel();
        }
        whiteColor = getResources().getColor(R.color.white);
        redColor = getResources().getColor(R.color.red_300);
        binding.setViewModel(viewModel);

        transition = TransitionInflater.from(this).inflateTransition(R.transition.login_transition);
        // Attached once here, so every later use of transition reports its end to FocusListener.
        transition.addListener(transitionListener);

        binding.switchScreensButton.setOnClickListener(ToggleSignUpClickListener.create(this));
        binding.facebookButton.getRoot().setOnClickListener(FacebookClickListener.create(this));
        int paintFlags = binding.signUpLabel.getPaintFlags();
        // ORing keeps the label's existing paint flags and only adds underlining.
        binding.signUpLabel.setPaintFlags(paintFlags | Paint.UNDERLINE_TEXT_FLAG);
        binding.loginButton.setOnClickListener(SubmitClickListener.create(this));
        // Only the password and confirm fields handle the keyboard action, so pressing done on
        // either of them submits the form.
        binding.loginInputFields.secondInput.setOnEditorActionListener(PasswordEditorActionListener.create(this));
        binding.loginInputFields.thirdInput.setOnEditorActionListener(ConfirmEditorActionListener.create(this));
    }

    void toggleSignUp(View v) {
        // Records the container's current layout before the mode flips, so the change the flip
        // causes is animated with transition instead of appearing at once.
        TransitionManager.beginDelayedTransition(binding.container, transition);
        viewModel.setSignUp(!viewModel.isSignUp());
    }

    /**
     * Field initializers run before onCreate, so this is already set when onCreate adds it to
     * transition.
     */
    private final Transition.TransitionListener transitionListener = new FocusListener();

    final class FocusListener extends TransitionListenerAdapter {

        @Override
        public void onTransitionEnd(Transition transition) {
            // Posts to the root view so the work runs on a later pass of the main loop, not inside
            // the transition callback.
            binding.getRoot().post(LoginActivityRunnable.create(this));
        }

        /**
         * In sign-up mode, focus goes to the first empty field in the order name, email, password,
         * confirmation, and no field takes focus if all four are filled. In login mode, email gets
         * focus if it is empty, otherwise password does. For example, sign-up with a name but no
         * email focuses the email field.
         */
        final void focusFirstEmptyField() {
            TextView name = binding.loginInputFields.fourthInput;
            TextView email = binding.loginInputFields.firstInput;
            TextView password = binding.loginInputFields.secondInput;
            TextView confirmPassword = binding.loginInputFields.thirdInput;
            if (viewModel.isSignUp()) {
                if (TextUtils.isEmpty(name.getText())) {
                    name.requestFocus();
                } else if (TextUtils.isEmpty(email.getText())) {
                    email.requestFocus();
                } else if (TextUtils.isEmpty(password.getText())) {
                    password.requestFocus();
                } else if (TextUtils.isEmpty(confirmPassword.getText())) {
                    confirmPassword.requestFocus();
                }
            } else {
                if (TextUtils.isEmpty(email.getText())) {
                    email.requestFocus();
                } else {
                    password.requestFocus();
                }
            }
        }
    }

    void onFacebookClick(View v) {
        // Registering the callback before logging in ensures the result has somewhere to go.
        setupFacebookLogin();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    void onSubmitClick(View v) {
        submit();
    }

    final boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        return handleImeAction(actionId);
    }

    boolean onConfirmEditorAction(TextView v, int actionId, KeyEvent event) {
        return handleImeAction(actionId);
    }

    private void setupFacebookLogin() {
        // The null check limits SDK setup and callback registration to once per activity instance,
        // however often this runs.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
            com.facebook.FacebookSdk.sdkInitialize(this);

            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            String facebookToken = loginResult.getAccessToken().getToken();
                            // Only the token string goes to the presenter; the rest of the login
                            // result is dropped.
                            presenter.authenticate(facebookToken);
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled Facebook login is only logged, and the user sees no
                            // message.
                            Logger.error("Facebook auth cancelled");
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            exception.printStackTrace();
                            showShortToast(getString(R.string.error_facebook_auth, exception.getMessage()));
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sets up callbackManager first, as a result may reach an instance recreated after the
        // Facebook button was tapped.
        setupFacebookLogin();
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private boolean handleImeAction(int actionId) {
        // Only the done action submits and is consumed; other actions return false so the default
        // editor handling still applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            FragmentUtils.hideKeyboard(this);
            submit();
            return true;
        }
        return false;
    }

    public void onForgotPasswordClick(View v) {
        ForgotPasswordActivity.start(v.getContext());
    }

    private void submit() {
        FragmentUtils.hideKeyboard(this);
        // The mode chooses which presenter call is made, and the values come from the model, not
        // directly from the views.
        if (viewModel.isSignUp()) {
            presenter.signUp(viewModel.getName(), viewModel.getEmail(), viewModel.getPassword(),
                    viewModel.getConfirmPassword());
        } else {
            presenter.login(viewModel.getEmail(), viewModel.getPassword());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SS_VIEW_MODEL", viewModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-attaches the view each time the screen is started, matching destroy in onStop.
        presenter.setView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.destroy();
    }

    // Flashes the field background red and back to white.
    private void animateBackground(View view) {
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, redColor);
        colorAnim.addUpdateListener(FlashInUpdateListener.create(view));
        colorAnim.setDuration(250);
        colorAnim.start();
        // The red-to-white animator is built only when the first one ends, so a flash lasts 250 ms
        // in each direction, 500 ms in total.
        colorAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                ValueAnimator colorAnim =
                        ValueAnimator.ofObject(new ArgbEvaluator(), redColor, whiteColor);
                colorAnim.addUpdateListener(FlashOutUpdateListener.create(view));
                colorAnim.setDuration(250);
                colorAnim.start();
            }

            void applyAnimatedColor(View view, ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
    }

    /**
     * The cast relies on ArgbEvaluator producing Integer colour values.
     */
    static void applyAnimatedColor(View view, ValueAnimator animation) {
        view.setBackgroundColor((Integer) animation.getAnimatedValue());
    }

    @Override
    public void onLoginSuccess() {
        navigateToMain();
    }

    private void navigateToMain() {
        // Finishing removes the login screen from the back stack, so pressing back from
        // MainActivity does not return here.
        finish();
        MainActivity.start(LoginActivity.this);
    }

    @Override
    public void showLoginError(String message) {
        cancelToast();
        cancelToast();
        // A null or empty message falls back to the generic login error text.
        if (TextUtils.isEmpty(message)) {
            showLongToast(R.string.error_while_login);
        } else {
            showLongToast(message);
        }
    }

    @Override
    public void showNetworkError() {
        showShortToast(R.string.no_internet_connection);
    }

    @Override
    public void showProgress(boolean visible) {
        // Uses the same transition as the mode switch, so showing or hiding progress also ends in
        // a FocusListener callback.
        TransitionManager.beginDelayedTransition(binding.container, transition);
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.loadingBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmailError() {
        // Focus, flash and toast all point at the email field, and cancelToast first drops any
        // toast still showing.
        binding.loginInputFields.firstInput.requestFocus();
        animateBackground(binding.loginInputFields.firstInput);
        cancelToast();
        showShortToast(R.string.error_invalid_email);
    }

    @Override
    public void showPasswordError() {
        binding.loginInputFields.secondInput.requestFocus();
        animateBackground(binding.loginInputFields.secondInput);
        cancelToast();
        showShortToast(R.string.error_invalid_password);
    }

    @Override
    public void showPasswordMismatch() {
        binding.loginInputFields.secondInput.requestFocus();
        animateBackground(binding.loginInputFields.secondInput);
        // Both password fields flash together, and focus ends on the confirmation field because
        // the later request wins.
        binding.loginInputFields.thirdInput.requestFocus();
        animateBackground(binding.loginInputFields.thirdInput);
        cancelToast();
        showShortToast(R.string.error_password_not_matches);
    }

    @Override
    public void showUsernameError() {
        binding.loginInputFields.fourthInput.requestFocus();
        animateBackground(binding.loginInputFields.fourthInput);
        cancelToast();
        showShortToast(R.string.error_invalid_username);
    }

    @Override
    public void onSignUpSuccess() {
        navigateToMain();
    }

    @Override
    public void showSignUpError(String message) {
        cancelToast();
        // A null or empty message falls back to the generic sign-up error text.
        if (TextUtils.isEmpty(message)) {
            showLongToast(R.string.error_while_signing_up);
        } else {
            showLongToast(message);
        }
    }

    @Override
    public void onFacebookLoginSuccess() {
        navigateToMain();
    }

    @Override
    public void showFacebookError() {
        // No error detail is available here, so a fixed text fills the message's placeholder.
        showShortToast(getString(R.string.error_facebook_auth, "Unknown"));
    }

}
