/*
 * Drives login, sign-up and Facebook sign-in for a LoginView. Each entry point refuses to start
 * while the shared subscription is running, checks its inputs, shows progress and subscribes to a
 * use case. The use case's callbacks hide progress and report either success or an error. One
 * Subscription field serves all three flows, so a running login also blocks sign-up and Facebook
 * sign-in. setView must be called before any entry point or destroy, because view is used without
 * a null check.
 */
package io.loop.presentation.auth;

import android.text.TextUtils;

import io.loop.data.Logger;
import io.loop.data.network.exception.RetrofitException;
import io.loop.data.network.response.ErrorsResponse;
import io.loop.domain.usecase.user.EventSyncUseCase;
import io.loop.domain.usecase.user.LoginUseCase;
import io.loop.domain.usecase.user.SearchLoader;
import io.loop.domain.model.User;
import io.loop.domain.validation.Validators;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import java.io.IOException;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginView> {

    private final LoginUseCase loginUseCase;
    private final SearchLoader signUpUseCase;
    private final EventSyncUseCase authUseCase;

    private LoginView view;
    /**
     * Holds the most recent request of any of the three kinds, and the in-progress check at the
     * top of each flow reads it.
     */
    private Subscription subscription;

    LoginPresenter(LoginUseCase loginUseCase, SearchLoader signUpUseCase,
                   EventSyncUseCase authUseCase) {
        this.loginUseCase = loginUseCase;
        this.signUpUseCase = signUpUseCase;
        this.authUseCase = authUseCase;
    }

    public void setView(LoginView view) {
        this.view = view;
    }

    /**
     * Progress is hidden before view is dropped, so a spinner shown by a request cut off here does
     * not stay on screen.
     */
    public void destroy() {
        unsubscribeQuietly(subscription);
        view.showProgress(false);
        view = null;
    }

    /**
     * The checks run in the order busy, network, email, password and stop at the first failure;
     * for example an invalid email together with an invalid password gives only showEmailError.
     */
    public void login(String email, String password) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            Logger.error("Login request already in progress");
            return;
        }
        if (!FragmentUtils.isNetworkAvailable()) {
            view.showNetworkError();
            return;
        }
        if (!Validators.isValidEmail(email)) {
            view.showEmailError();
            return;
        }
        if (!Validators.isValidPassword(password)) {
            view.showPasswordError();
            return;
        }
        view.showProgress(true);
        subscription = loginUseCase.login(email, password)
                .subscribe(
                        this::onLoginSuccess,
                        this::onLoginError
                );
    }

    private void onLoginSuccess(User user) {
        view.showProgress(false);
        view.onLoginSuccess();
    }

    private void onLoginError(Throwable throwable) {
        view.showProgress(false);
        // The error is cast to RetrofitException and its body is parsed as ErrorsResponse. A null
        // or empty errors list, or an IOException while parsing, gives showLoginError(null).
        // Otherwise only the first message is shown; for example errors [A, B] shows the message
        // of A.
        RetrofitException retrofitException = (RetrofitException) throwable;
        try {
            ErrorsResponse response = retrofitException.parseErrorBody(ErrorsResponse.class);
            if (response.errors == null || response.errors.isEmpty()) {
                view.showLoginError(null);
                return;
            }
            String errorMessage = response.errors.get(0).message;
            view.showLoginError(errorMessage);
        } catch (IOException e) {
            e.printStackTrace();
            view.showLoginError(null);
        }
    }

    /**
     * The checks cover name, email, password and then whether confirmPassword equals password,
     * stopping at the first failure; for example an empty name with a bad email reports only
     * showUsernameError.
     */
    void signUp(String name, String email, String password, String confirmPassword) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            Logger.error("Sign Up request already in progress");
            return;
        }
        if (!FragmentUtils.isNetworkAvailable()) {
            view.showNetworkError();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            view.showUsernameError();
            return;
        }
        if (!Validators.isValidEmail(email)) {
            view.showEmailError();
            return;
        }
        if (!Validators.isValidPassword(password)) {
            view.showPasswordError();
            return;
        }
        if (!password.equals(confirmPassword)) {
            view.showPasswordMismatch();
            return;
        }
        view.showProgress(true);
        subscription = signUpUseCase.signUp(name, email, password, confirmPassword)
                .subscribe(
                        this::onSignUpSuccess,
                        this::onSignUpError
                );
    }

    private void onSignUpSuccess(User user) {
        view.showProgress(false);
        view.onSignUpSuccess();
    }

    private void onSignUpError(Throwable throwable) {
        view.showProgress(false);
        // Reads the error body the same way as onLoginError, but reports through showSignUpError.
        RetrofitException retrofitException = (RetrofitException) throwable;
        try {
            ErrorsResponse response = retrofitException.parseErrorBody(ErrorsResponse.class);
            if (response.errors == null || response.errors.isEmpty()) {
                view.showSignUpError(null);
                return;
            }
            String errorMessage = response.errors.get(0).message;
            view.showSignUpError(errorMessage);
        } catch (IOException e) {
            e.printStackTrace();
            view.showSignUpError(null);
        }
    }

    /**
     * Unlike login and signUp, this skips the network and input checks and passes the access token
     * on as given.
     */
    void authenticate(String accessToken) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            Logger.error("Auth request already in progress");
            return;
        }
        view.showProgress(true);
        subscription = authUseCase.loginWithFacebook(accessToken)
                .subscribe(
                        this::onAuthSuccess,
                        this::onAuthError
                );
    }

    private void onAuthSuccess(User user) {
        view.showProgress(false);
        view.onFacebookLoginSuccess();
    }

    /**
     * Prints the stack trace and shows the same Facebook error whatever the cause of the failure.
     */
    private void onAuthError(Throwable throwable) {
        throwable.printStackTrace();
        view.showProgress(false);
        view.showFacebookError();
    }
}
