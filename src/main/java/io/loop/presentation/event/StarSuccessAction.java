/*
 * RxJava success callback for a star request; it passes the returned EventVenue to the presenter's
 * onStarred, which forwards it to the attached view, if any.
 */
package io.loop.presentation.event;

import io.loop.domain.model.EventVenue;

import rx.functions.Action1;

final class StarSuccessAction implements Action1<EventVenue> {

    private final EventStarPresenter presenter;

    private StarSuccessAction(EventStarPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EventStarPresenter presenter) {
        return new StarSuccessAction(presenter);
    }

    @Override
    public void call(EventVenue eventItem) {
        presenter.onStarred(eventItem);
    }

}
