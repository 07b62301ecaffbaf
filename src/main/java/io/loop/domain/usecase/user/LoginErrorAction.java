/*
 * Error callback bound to one LoginUseCase. It casts each error to Throwable and hands it to
 * onLoginError, which clears the stored token.
 */
package io.loop.domain.usecase.user;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {
    private final LoginUseCase useCase;

    private LoginErrorAction(LoginUseCase useCase) {
        this.useCase = useCase;
    }

    public static Action1 create(LoginUseCase useCase) {
        return new LoginErrorAction(useCase);
    }

    @Override
    public void call(Object error) {
        useCase.onLoginError((Throwable) error);
    }
}
