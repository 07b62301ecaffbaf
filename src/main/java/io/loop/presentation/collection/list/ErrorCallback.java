/*
 * Rx error action for the event-feed load; it casts the error to Throwable and passes it to
 * onEventsFailed, which reports it through showEventsError.
 */
package io.loop.presentation.collection.list;

import rx.functions.Action1;

final class ErrorCallback implements Action1 {
    private final CollectionPresenter presenter;

    private ErrorCallback(final CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(final CollectionPresenter presenter) {
        return new ErrorCallback(presenter);
    }

    @Override
    public void call(final Object error) {
        presenter.onEventsFailed((Throwable) error);
    }
}
