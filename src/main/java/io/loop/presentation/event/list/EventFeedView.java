package io.loop.presentation.event.list;

import io.loop.domain.model.Venue;
import io.loop.presentation.event.EventListView;

import java.util.List;

/**
 * Interface to communicate between {@link EventPresenter} and {@link EventListFragment}; an empty
 * feed also gets venues to follow.
 */
public interface EventFeedView extends EventListView {

    /**
     * In EventListFragment each batch is appended to the follow deck and counted.
     */
    void showVenues(List<Venue> venues);

}
