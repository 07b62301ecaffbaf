/*
 * Callbacks through which FollowingVenuesPresenter pushes venue pages, loading, errors and offline
 * states to a screen.
 */
package io.loop.presentation.venue;

import io.loop.domain.model.Venue;

import java.util.List;

interface FollowingVenuesView {

    void showVenuePage(List<Venue> venues, boolean reset);

    void showLoading();

    void showLoadError();

    void showNoConnection();
}
