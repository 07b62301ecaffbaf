/*
 * Rx error action for one page request. It keeps the offset that page was requested at, so
 * onPageFailed can treat a NoMoreElementsException at offset 0 differently from one on a later
 * page.
 */
package io.loop.presentation.collection.list;

import rx.functions.Action1;

final class PageErrorCallback implements Action1 {
    private final int offset;
    private final CollectionPresenter presenter;

    private PageErrorCallback(final CollectionPresenter presenter, final int offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    public static Action1 of(final CollectionPresenter presenter, final int offset) {
        return new PageErrorCallback(presenter, offset);
    }

    @Override
    public void call(final Object error) {
        presenter.onPageFailed(offset, (Throwable) error);
    }
}
