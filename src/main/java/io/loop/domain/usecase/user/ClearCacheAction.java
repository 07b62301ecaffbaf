/*
 * Rx callback bound to one ClearCacheUseCase. Each emitted value is cast to User and passed to
 * onRefreshed, which wipes the caches and the session fields.
 */
package io.loop.domain.usecase.user;

import io.loop.domain.model.User;

import rx.functions.Action1;

final class ClearCacheAction implements Action1 {
    private final ClearCacheUseCase useCase;

    private ClearCacheAction(ClearCacheUseCase useCase) {
        this.useCase = useCase;
    }

    public static Action1 create(ClearCacheUseCase useCase) {
        return new ClearCacheAction(useCase);
    }

    @Override
    public void call(Object session) {
        useCase.onRefreshed((User) session);
    }
}
