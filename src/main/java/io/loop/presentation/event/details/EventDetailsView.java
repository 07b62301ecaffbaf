package io.loop.presentation.event.details;

import io.loop.domain.model.EventVenue;
import io.loop.presentation.event.EventStarView;

/**
 * Interface to communicate between {@link EventDetailsPresenter} and {@link EventDetailsActivity}.
 */
public interface EventDetailsView extends EventStarView {

    /**
     * Called at most once per load, with the first event emitted.
     */
    void showEvent(EventVenue event);

    void showLoadError();

}
