/*
 * RxJava error callback for a star request; it passes the Throwable to the presenter's
 * onStarError, which logs it and notifies the view if one is attached.
 */
package io.loop.presentation.event;

import rx.functions.Action1;

final class StarErrorAction implements Action1<Throwable> {

    private final EventStarPresenter presenter;

    private StarErrorAction(EventStarPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EventStarPresenter presenter) {
        return new StarErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onStarError(throwable);
    }

}
