/*
 * Handles a search result batch in RxJava and passes the events to the presenter's deliverEvents.
 */
package io.loop.presentation.event.search;

import io.loop.domain.model.EventVenue;

import java.util.List;

import rx.functions.Action1;

final class SearchEventsAction implements Action1<List<EventVenue>> {
    private final SearchPresenter presenter;

    private SearchEventsAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<EventVenue>> create(SearchPresenter presenter) {
        return new SearchEventsAction(presenter);
    }

    @Override
    public void call(List<EventVenue> events) {
        // No offset is carried, because the fragment keeps its own search offset and advances it
        // in showEvents.
        presenter.deliverEvents(events);
    }
}
