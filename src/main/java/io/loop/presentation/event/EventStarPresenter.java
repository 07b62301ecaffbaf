package io.loop.presentation.event;

import io.loop.data.Logger;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import rx.Subscription;

/**
 * Handles starring an event and routes the result to the attached view; subclasses supply the view
 * type.
 */
public abstract class EventStarPresenter<T extends EventStarView>
        extends BasePresenter<T> {

    private final EventItemSource useCase;
    private EventStarView view;
    private Subscription subscription;

    protected EventStarPresenter(EventItemSource useCase) {
        this.useCase = useCase;
    }

    /**
     * Requires an attached view; offline the view only shows no connection and no request is
     * made.
     */
    public void star(EventVenue event) {
        if (!FragmentUtils.isOnline()) {
            view.showNoConnection();
            return;
        }
        // A new star call replaces the stored subscription, so detachView only unsubscribes the
        // latest request; an earlier one runs on and its result reaches only an attached view.
        subscription = useCase.toggleAttending(event)
                .subscribe(StarSuccessAction.create(this), StarErrorAction.create(this));
    }

    @SuppressWarnings("unused")
    void onStarred(EventVenue eventItem) {
        if (view != null) view.onEventStarred(eventItem);
    }

    @SuppressWarnings("unused")
    void onStarError(Throwable throwable) {
        Logger.debug("Error starring event. Message: " + throwable.getMessage());
        if (view != null) view.onStarError();
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    /**
     * Unsubscribes first so a pending result does not reach the view after it is cleared.
     */
    @Override
    public void detachView() {
        unsubscribeQuietly(subscription);
        view = null;
    }

}
