/*
 * Rx error action for the create-collection request; it casts the untyped error to Throwable and
 * hands it to onCreateFailed.
 */
package io.loop.presentation.collection.list;

import rx.functions.Action1;

final class CreateErrorCallback implements Action1 {
    private final CollectionPresenter presenter;

    private CreateErrorCallback(final CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(final CollectionPresenter presenter) {
        return new CreateErrorCallback(presenter);
    }

    @Override
    public void call(final Object error) {
        presenter.onCreateFailed((Throwable) error);
    }
}
