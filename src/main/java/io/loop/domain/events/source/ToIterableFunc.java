/*
 * Raw Func1 used with flatMapIterable that returns the emitted List itself as its Iterable,
 * through VenueEventSource.hasItems.
 */
package io.loop.domain.events.source;

import java.util.List;

import rx.functions.Func1;

/**
 * The list is not copied, so flatMapIterable walks the stored list directly.
 */
final class ToIterableFunc implements Func1 {
    private static final ToIterableFunc INSTANCE = new ToIterableFunc();

    private ToIterableFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return VenueEventSource.hasItems((List) obj);
    }
}
