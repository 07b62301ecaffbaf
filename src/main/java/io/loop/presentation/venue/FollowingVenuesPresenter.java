/*
 * Loads a paged list of followed venues into one attached FollowingVenuesView. loadPage asks the
 * NearbyVenuesLoader for a page, and its success and error callbacks push the page or an error
 * state back to the view. loadPage calls the view with no null check, so attachView must run
 * before it and again after every detachView. detachView cancels the running page load, drops the
 * view and clears the pending-refresh flag, so a load started after reattaching is not blocked.
 */
package io.loop.presentation.venue;

import io.loop.domain.model.Venue;
import io.loop.domain.venuesearch.NearbyVenuesLoader;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Uses the same paging and one-load-at-a-time rules as the venues load in VenueListPresenter,
 * over loadFollowedVenues.
 */
public class FollowingVenuesPresenter extends BasePresenter<FollowingVenuesView> {

    private final NearbyVenuesLoader repository;

    private FollowingVenuesView view;

    private Subscription subscription;

    /**
     * Set when a load of offset 0 starts with bypassCache and the network up. It makes that result
     * reset the list and blocks every other loadPage call until the result or error arrives.
     */
    private boolean refreshPending;

    FollowingVenuesPresenter(NearbyVenuesLoader repository) {
        this.repository = repository;
    }

    public void attachView(FollowingVenuesView view) {
        this.view = view;
    }

    public void detachView() {
        unsubscribeQuietly(subscription);
        view = null;
        refreshPending = false;
    }

    void loadPage(final int offset, int pageSize, boolean bypassCache) {
        // A dropped call is not queued. For example, while the page at offset 20 is in flight, a
        // request for offset 40 returns here, and the caller must ask again later.
        if (refreshPending || (subscription != null && !subscription.isUnsubscribed())) {
            return;
        }

        if (bypassCache && !FragmentUtils.isNetworkAvailable()) {
            view.showNoConnection();
            return;
        }

        if (offset == 0 && bypassCache && FragmentUtils.isNetworkAvailable()) {
            refreshPending = true;
        }

        view.showLoading();
        subscription = repository.loadFollowedVenues(offset, pageSize, bypassCache).subscribe(
                new Action1<List<Venue>>() {
                    @Override
                    public void call(List<Venue> venues) {
                        onPageLoaded(offset, venues);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onPageError(throwable);
                    }
                });
    }

    final void onPageLoaded(int offset, List<Venue> venues) {
        view.showVenuePage(venues, refreshPending || offset == 0);
        refreshPending = false;
    }

    private void onPageError(Throwable e) {
        e.printStackTrace();
        view.showLoadError();
        refreshPending = false;
    }
}
