package io.loop.presentation.event;

import io.loop.domain.model.EventVenue;

/**
 * Callbacks a presenter uses to report progress and star results.
 */
public interface EventStarView {

    void showProgress();

    void onEventStarred(EventVenue eventVenue);

    void onStarError();

}
