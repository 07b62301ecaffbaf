/*
 * Rx success action for the create-collection request; it casts each emitted value to
 * EventCollection and passes it to onCollectionCreated, so any other value type fails the cast.
 */
package io.loop.presentation.collection.list;

import io.loop.domain.model.EventCollection;
import rx.functions.Action1;

final class CreateSuccessCallback implements Action1 {
    private final CollectionPresenter presenter;

    private CreateSuccessCallback(final CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(final CollectionPresenter presenter) {
        return new CreateSuccessCallback(presenter);
    }

    @Override
    public void call(final Object collections) {
        presenter.onCollectionCreated((EventCollection) collections);
    }
}
