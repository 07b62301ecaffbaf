/*
 * Screen contract the presenter drives. Each method shows one outcome of a page, event-feed or
 * create request, and showPage's clear flag is true for a first page or a reload.
 */
package io.loop.presentation.collection.list;

import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.adapter.ViewTyped;

import java.util.List;

public interface CollectionView {

    void showCollection(EventCollection list);

    void showEvents(List<EventVenue> events);

    void showPage(List<? extends ViewTyped> items, boolean clear);

    void showCreateError();

    void showNoConnection();

    void showEventsError();

    void showPageError();

    void showPageNoConnection();

}
