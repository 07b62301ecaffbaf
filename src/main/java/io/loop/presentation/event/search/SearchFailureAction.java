/*
 * Handles a search failure in RxJava and passes the failure to the presenter's onSearchError,
 * which shows the search error state.
 */
package io.loop.presentation.event.search;

import rx.functions.Action1;

final class SearchFailureAction implements Action1<Throwable> {
    private final SearchPresenter presenter;

    private SearchFailureAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(SearchPresenter presenter) {
        return new SearchFailureAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onSearchError(throwable);
    }
}
