/*
 * Reusable stateless doOnError action for removeSource that passes each error to
 * RemoveSourceUseCase.logError; logging does not stop the error from propagating.
 */
package io.loop.domain.collections;

import rx.functions.Action1;

final class RemoveErrorHandler implements Action1<Throwable> {
    private static final RemoveErrorHandler INSTANCE = new RemoveErrorHandler();

    private RemoveErrorHandler() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        RemoveSourceUseCase.logError(throwable);
    }
}
