package io.loop.presentation.event;

import io.loop.domain.model.EventVenue;

/**
 * Callbacks a presenter uses to report no connection and star results.
 */
public interface EventStarView {

    void showNoConnection();

    void onEventStarred(EventVenue eventVenue);

    void onStarError();

}
