/*
 * Singleton raw Action1 that passes a Throwable to EventDetailSource.logLoadError.
 */
package io.loop.domain.events.source;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // The cast assumes a Throwable, as doOnError always supplies.
        EventDetailSource.logLoadError((Throwable) obj);
    }
}
