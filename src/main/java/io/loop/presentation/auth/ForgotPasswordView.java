package io.loop.presentation.auth;

/**
 * Callbacks ForgotPasswordPresenter uses to report a password reset request.
 */
public interface ForgotPasswordView {

    void showNoInternet();

    void showInvalidEmail();

    void clearEmailError();

    void showResetSuccess();

    /**
     * Kept separate from showSendError, which covers other send failures.
     */
    void showEmailNotFound();

    void showSendError();
}
