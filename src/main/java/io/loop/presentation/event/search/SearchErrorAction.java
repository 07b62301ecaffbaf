/*
 * Handles the error for one general-list page in RxJava and passes the failure to the presenter's
 * onPageError with the offset that page was requested at.
 */
package io.loop.presentation.event.search;

import rx.functions.Action1;

final class SearchErrorAction implements Action1<Throwable> {
    private final SearchPresenter presenter;
    /**
     * onPageError uses this to decide whether the empty result of an exhausted list replaces the
     * list.
     */
    private final int offset;

    private SearchErrorAction(SearchPresenter presenter, int offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    public static Action1<Throwable> create(SearchPresenter presenter, int offset) {
        return new SearchErrorAction(presenter, offset);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onPageError(offset, throwable);
    }
}
