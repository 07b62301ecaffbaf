/*
 * Fills a ForgotPasswordActivity's package-private presenter field from a Provider, asking the
 * provider for a presenter on each injectMembers call.
 */
package io.loop.presentation.auth;

public final class ForgotPasswordActivityMembersInjector
        implements dagger.MembersInjector<ForgotPasswordActivity> {
    private final javax.inject.Provider<ForgotPasswordPresenter> presenterProvider;

    public ForgotPasswordActivityMembersInjector(
            javax.inject.Provider<ForgotPasswordPresenter> presenterProvider) {
        // Runs only when Java assertions are enabled; otherwise a null provider fails later,
        // inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ForgotPasswordActivity> create(
            javax.inject.Provider<ForgotPasswordPresenter> presenterProvider) {
        return new ForgotPasswordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordActivity instance) {
        // A null activity is rejected before the provider is ever asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

}
