/*
 * Rx success action for one page request. It carries that request's offset to onPageLoaded along
 * with the mapped item list, so a result at offset 0 gets the clear flag, while later offsets get
 * it only during a reload.
 */
package io.loop.presentation.collection.list;

import java.util.List;

import rx.functions.Action1;

final class PageSuccessCallback implements Action1 {
    private final int offset;
    private final CollectionPresenter presenter;

    private PageSuccessCallback(final CollectionPresenter presenter, final int offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    public static Action1 of(final CollectionPresenter presenter, final int offset) {
        return new PageSuccessCallback(presenter, offset);
    }

    @Override
    public void call(final Object fetchedItems) {
        presenter.onPageLoaded(offset, (List) fetchedItems);
    }
}
