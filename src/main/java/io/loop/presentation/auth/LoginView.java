package io.loop.presentation.auth;

/**
 * Callbacks LoginPresenter uses to report progress, input errors and results of login, sign-up
 * and Facebook authentication.
 */
public interface LoginView {

    /**
     * One flag both shows and hides the progress indicator.
     */
    void showProgress(boolean visible);

    void showNetworkError();

    void showEmailError();

    void showPasswordError();

    void showUsernameError();

    void showPasswordMismatch();

    void onLoginSuccess();

    /**
     * Login and sign-up errors carry a message; the Facebook error does not.
     */
    void showLoginError(String message);

    void onSignUpSuccess();

    void showSignUpError(String message);

    void onFacebookLoginSuccess();

    void showFacebookError();
}
