/*
 * Drives the password-reset screen. forgotPassword checks for a running request, then the network,
 * then the email format, and only then subscribes to requestPasswordReset on the
 * VenueDetailLoader. The success or error callback reports the outcome to the view. The held
 * Subscription is the only state kept between calls, and it is what blocks a second request while
 * one is still running. setView must come before forgotPassword, and destroy unsubscribes and
 * drops the view.
 */
package io.loop.presentation.auth;

import io.loop.data.Logger;
import io.loop.domain.usecase.user.VenueDetailLoader;
import io.loop.domain.validation.Validators;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import io.loop.data.network.exception.RetrofitException;

import rx.Subscription;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    private final VenueDetailLoader forgotPasswordUseCase;
    private ForgotPasswordView view;
    /**
     * Subscription of the last reset request; it is null before the first request, and
     * forgotPassword reads it to refuse a new request while this one is still subscribed.
     */
    private Subscription subscription;

    ForgotPasswordPresenter(VenueDetailLoader forgotPasswordUseCase) {
        this.forgotPasswordUseCase = forgotPasswordUseCase;
    }

    /**
     * Order of guards matters: an in-flight request is ignored silently, then network, then email
     * format, so the view shows at most one error per call and only after clearEmailError starts a
     * request.
     */
    void forgotPassword(String email) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            Logger.error("Forgot password request already in progress");
            return;
        }
        if (!FragmentUtils.isNetworkAvailable()) {
            view.showNoInternet();
            return;
        }
        if (!Validators.isValidEmail(email)) {
            view.showInvalidEmail();
            return;
        }
        view.clearEmailError();
        subscription = forgotPasswordUseCase.requestPasswordReset(email)
                .subscribe(
                        this::onForgotPasswordSuccess,
                        this::onForgotPasswordError
                );
    }

    final void onForgotPasswordSuccess(Object object) {
        view.showResetSuccess();
    }

    /**
     * An HTTP 404 means the email is unknown; any other error reaches showSendError.
     */
    private void onForgotPasswordError(Object object){
        // The null check sends a RetrofitException without an HTTP response down the showSendError
        // path; for example a 404 reply gives showEmailNotFound, while a 500 reply or a
        // non-Retrofit error gives showSendError.
        if(object instanceof RetrofitException && ((RetrofitException)object).getResponse() != null) {
            RetrofitException httpException = (RetrofitException)object;
            if(httpException.getResponse().code() == 404){
                view.showEmailNotFound();
            } else {
                view.showSendError();
            }
        } else {
            view.showSendError();
        }
    }

    @Override
    public void setView(ForgotPasswordView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        unsubscribeQuietly(subscription);
        // After this, setView must be called again before forgotPassword, because that method uses
        // view without a null check.
        view = null;
    }
}
