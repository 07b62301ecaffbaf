package io.loop.domain.collections;

import rx.functions.Func1;

/**
 * Stateless adapter that turns a stream error into the value returned by
 * CollectionEntryLoader.emptyOnError.
 */
final class ErrorMapper implements Func1 {
    private static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        // The input must be a Throwable, or the cast throws ClassCastException.
        return CollectionEntryLoader.emptyOnError((Throwable) throwable);
    }
}
