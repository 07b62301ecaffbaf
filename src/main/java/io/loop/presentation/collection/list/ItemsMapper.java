/*
 * One shared, stateless Rx map function that turns a List of CollectionDetails into CollectionItem
 * rows by calling CollectionPresenter.toItems; input that is not a List fails the cast.
 */
package io.loop.presentation.collection.list;

import io.loop.domain.model.CollectionDetails;

import java.util.List;

import rx.functions.Func1;

final class ItemsMapper implements Func1 {

    private static final ItemsMapper INSTANCE = new ItemsMapper();

    private ItemsMapper() {

    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object collections) {
        return CollectionPresenter.toItems((List<CollectionDetails>) collections);
    }
}
