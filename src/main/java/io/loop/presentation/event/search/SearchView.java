/*
 * Adds the two callbacks that search results use to the event list view: one for a delivered batch
 * of events and one for a failed search.
 */
package io.loop.presentation.event.search;

import io.loop.domain.model.EventVenue;
import io.loop.presentation.event.EventListView;

import java.util.List;

public interface SearchView extends EventListView {
    void showEvents(List<EventVenue> events);

    void showSearchError();
}
