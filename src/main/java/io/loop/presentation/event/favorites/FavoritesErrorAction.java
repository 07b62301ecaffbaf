/*
 * Handles the error for one favorites page request in RxJava and passes the failure to the
 * presenter's onPageError along with the offset that page was requested at.
 */
package io.loop.presentation.event.favorites;

import rx.functions.Action1;

final class FavoritesErrorAction implements Action1<Throwable> {
    private final FavoritesPresenter presenter;
    /**
     * This is fixed when the page is requested, so the error reports the request that produced it.
     */
    private final int offset;

    private FavoritesErrorAction(FavoritesPresenter presenter, int offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    public static Action1<Throwable> create(FavoritesPresenter presenter, int offset) {
        return new FavoritesErrorAction(presenter, offset);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onPageError(offset, throwable);
    }
}
