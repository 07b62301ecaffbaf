/*
 * Handles a successful favorites page result in RxJava and passes the loaded events to the
 * presenter's onPageLoaded.
 */
package io.loop.presentation.event.favorites;

import io.loop.domain.model.EventVenue;

import java.util.List;

import rx.functions.Action1;

final class FavoritesSuccessAction implements Action1<List<EventVenue>> {
    private final FavoritesPresenter presenter;
    /**
     * The offset of the requested page. onPageLoaded treats 0 as a refresh that replaces the list
     * rather than appending to it.
     */
    private final int offset;

    private FavoritesSuccessAction(FavoritesPresenter presenter, int offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    public static Action1<List<EventVenue>> create(FavoritesPresenter presenter, int offset) {
        return new FavoritesSuccessAction(presenter, offset);
    }

    @Override
    public void call(List<EventVenue> eventVenues) {
        presenter.onPageLoaded(offset, eventVenues);
    }
}
