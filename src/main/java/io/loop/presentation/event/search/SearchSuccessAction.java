/*
 * Handles a successful general-list page result in RxJava and passes the loaded events to the
 * presenter's onPageLoaded.
 */
package io.loop.presentation.event.search;

import io.loop.domain.model.EventVenue;

import java.util.List;

import rx.functions.Action1;

final class SearchSuccessAction implements Action1<List<EventVenue>> {
    private final SearchPresenter presenter;
    /**
     * The offset of the requested page. onPageLoaded treats 0, or a load that was already running,
     * as a refresh that replaces the list.
     */
    private final int offset;

    private SearchSuccessAction(SearchPresenter presenter, int offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    public static Action1<List<EventVenue>> create(SearchPresenter presenter, int offset) {
        return new SearchSuccessAction(presenter, offset);
    }

    @Override
    public void call(List<EventVenue> eventVenues) {
        presenter.onPageLoaded(offset, eventVenues);
    }
}
