/*
 * Declares one method that supplies a ForgotPasswordActivity with its dependencies.
 */
package io.loop.presentation.auth;

public interface ForgotPasswordInjector {
    void injectInto(ForgotPasswordActivity activity);

}
