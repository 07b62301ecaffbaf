/*
 * Rx callback bound to one EventSyncUseCase. Each emitted value is cast to User and passed to
 * store, which saves it locally and sets the session's user id and token.
 */
package io.loop.domain.usecase.user;

import io.loop.domain.model.User;

import rx.functions.Action1;

final class StoreEventAction implements Action1 {
    private final EventSyncUseCase useCase;

    private StoreEventAction(EventSyncUseCase useCase) {
        this.useCase = useCase;
    }

    public static Action1 create(EventSyncUseCase useCase) {
        return new StoreEventAction(useCase);
    }

    @Override
    public void call(Object event) {
        useCase.store((User) event);
    }
}
