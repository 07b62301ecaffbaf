/*
 * Success callback bound to one LoginUseCase. Each emitted value is cast to User and passed to
 * onLoginSuccess, which saves it and sets the session fields.
 */
package io.loop.domain.usecase.user;

import io.loop.domain.model.User;

import rx.functions.Action1;

final class LoginSuccessAction implements Action1 {
    private final LoginUseCase useCase;

    private LoginSuccessAction(LoginUseCase useCase) {
        this.useCase = useCase;
    }

    public static Action1 create(LoginUseCase useCase) {
        return new LoginSuccessAction(useCase);
    }

    @Override public void call(Object user) {
        useCase.onLoginSuccess((User) user);
    }
}
