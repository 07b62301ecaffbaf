package io.loop.presentation.event;

import io.loop.domain.model.EventVenue;

import java.util.List;

/**
 * Events list view: shows a page of events, optionally clearing rows first, plus loading, error
 * and offline states.
 */
public interface EventListView extends EventStarView {

    void showEvents(List<EventVenue> events, boolean clearExisting);

    @Override
    void showNoConnection();

    void showLoading();

    void showError();

}
