package io.loop.domain.collections;

import io.loop.domain.model.CollectionDetails;

import rx.functions.Func2;

/**
 * Stateless raw-typed comparator adapter that orders collection entries through
 * CollectionEntryLoader.compareByOrder.
 */
final class CollectionPairMapper implements Func2 {
    private static final CollectionPairMapper INSTANCE = new CollectionPairMapper();

    private CollectionPairMapper() {
    }

    public static Func2 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object first, Object second) {
        // Both inputs must be CollectionDetails instances, or the cast throws.
        return CollectionEntryLoader.compareByOrder((CollectionDetails) first, (CollectionDetails) second);
    }
}
