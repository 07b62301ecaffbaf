/*
 * Singleton action attached by doOnError to the pin-filtered local event query; it prints each
 * error's stack trace and the error still propagates.
 */
package io.loop.data.event;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {

    private final static ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {}

    static Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

}
