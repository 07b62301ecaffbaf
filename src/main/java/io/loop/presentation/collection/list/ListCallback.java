/*
 * Rx success action for the event feed; it casts each emission to a raw List and passes it to
 * onEventsLoaded, which shows it through showEvents.
 */
package io.loop.presentation.collection.list;

import java.util.List;

import rx.functions.Action1;

final class ListCallback implements Action1 {
    private final CollectionPresenter presenter;

    private ListCallback(final CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(final CollectionPresenter presenter) {
        return new ListCallback(presenter);
    }

    @Override
    public void call(final Object fetchedItems) {
        presenter.onEventsLoaded((List) fetchedItems);
    }
}
