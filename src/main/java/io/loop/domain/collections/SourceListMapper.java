/*
 * Stateless raw Func1 that casts its input to List and returns CollectionEntryLoader.toIterable of
 * it; a non-List input throws ClassCastException.
 */
package io.loop.domain.collections;

import java.util.List;

import rx.functions.Func1;

final class SourceListMapper implements Func1 {
    private static final SourceListMapper INSTANCE = new SourceListMapper();

    private SourceListMapper() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return CollectionEntryLoader.toIterable((List) list);
    }
}
