/*
 * Shared stateless Action1 that passes every stream error to AddSourceToCollection.logError, so
 * addSource can attach one reusable doOnError handler.
 */
package io.loop.domain.collections;

import rx.functions.Action1;

final class AddSourceErrorHandler implements Action1<Throwable> {
    private static final AddSourceErrorHandler INSTANCE = new AddSourceErrorHandler();

    private AddSourceErrorHandler() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        AddSourceToCollection.logError(throwable);
    }
}
