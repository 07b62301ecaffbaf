package io.loop.presentation.auth;

/**
 * Sets the activity's presenter from the provider; a null instance throws.
 */
public final class ForgotPasswordActivityMembersInjector
        implements a.a_2<ForgotPasswordActivity> {
    private final b.a.a_2<ForgotPasswordPresenter> presenterProvider;

    public ForgotPasswordActivityMembersInjector(
            b.a.a_2<ForgotPasswordPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<ForgotPasswordActivity> create(
            b.a.a_2<ForgotPasswordPresenter> presenterProvider) {
        return new ForgotPasswordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(ForgotPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new value is taken from the provider on every injection.
        instance.presenter = presenterProvider.a();
    }

}
