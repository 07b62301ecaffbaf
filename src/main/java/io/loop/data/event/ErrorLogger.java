/*
 * Singleton action attached by doOnError to the unfiltered local event query; it prints each
 * error's stack trace and the error still propagates.
 */
package io.loop.data.event;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {

    private final static ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {}

    static Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

}
