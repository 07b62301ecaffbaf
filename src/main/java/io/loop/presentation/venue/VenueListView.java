/*
 * Callbacks from VenueListPresenter. showVenuePage carries venue pages, showVenues carries search
 * pages and showVenue follows a follow; the rest are status states.
 */
package io.loop.presentation.venue;

import io.loop.domain.model.Venue;

import java.util.List;

public interface VenueListView {

    void showVenuePage(List<Venue> venues, boolean reset);

    void showVenues(List<Venue> venues);

    void showSearchError();

    void showLoading();

    void showNoConnection();

    void showLoadError();

    void showVenue(Venue venue);

    void showFollowError();
}
