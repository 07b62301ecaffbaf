/*
 * Presenter behind VenueListView that runs three separate request streams, each in its own
 * subscription: paged venue loading, paged search and following a venue. loadVenues allows one
 * load at a time. For a refresh of offset 0 it holds refreshPending until that result resets the
 * list. search instead cancels any running search and starts the new one. Loads, searches and
 * follows call the view with no null check, so attachView must come first. detachView cancels all
 * three subscriptions and drops the view.
 */
package io.loop.presentation.venue;

import io.loop.domain.model.Venue;
import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.SearchVenuesUseCase;
import io.loop.domain.venuesearch.VenueRepository;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class VenueListPresenter extends BasePresenter<VenueListView> {

    private final FavoriteVenuesLoader venueRepository;
    private final SearchVenuesUseCase searchRepository;
    private final VenueRepository followRepository;

    private VenueListView view;

    private Subscription venuesSubscription;
    private Subscription searchSubscription;
    private Subscription followSubscription;

    /**
     * While true, it blocks every loadVenues call and makes the next loaded page reset the list.
     * The page's result or error clears it, and so does detachView.
     */
    private boolean refreshPending;


    VenueListPresenter(
            FavoriteVenuesLoader venuesLoader,
            SearchVenuesUseCase searchRepository,
            VenueRepository followRepository) {
        this.venueRepository = venuesLoader;
        this.searchRepository = searchRepository;
        this.followRepository = followRepository;
    }

    public void attachView(VenueListView view) {
        this.view = view;
    }

    public void detachView() {
        refreshPending = false;
        unsubscribeQuietly(venuesSubscription);
        unsubscribeQuietly(searchSubscription);
        unsubscribeQuietly(followSubscription);
        view = null;
    }

    void cancelSearch() {
        unsubscribeQuietly(searchSubscription);
    }

    void loadVenues(boolean refresh, final int offset, int pageSize) {
        // A pending refresh or a live load drops the call without queuing it. For example, a
        // scroll request at 50 while the page at 0 loads is ignored, and the caller must ask
        // again.
        if (refreshPending || venuesSubscription != null && !venuesSubscription.isUnsubscribed()) {
            return;
        }

        // Only refreshes check the network up front; a non-refresh load goes to the loader
        // regardless.
        if (refresh && !FragmentUtils.isNetworkAvailable()) {
            view.showNoConnection();
            return;
        }

        // A refresh of the first page replaces the whole list once it arrives.
        if (offset == 0 && refresh && FragmentUtils.isNetworkAvailable()) {
            refreshPending = true;
        }

        view.showLoading();
        venuesSubscription = venueRepository.loadVenues(offset, pageSize, refresh, true).subscribe(
                new Action1<List<Venue>>() {
                    @Override
                    public void call(List<Venue> venues) {
                        onVenuesLoaded(offset, venues);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        onVenuesError(e);
                    }
                });
    }

    final void onVenuesLoaded(int offset, List<Venue> venues) {
        // Offset 0 also resets the list, so a first load without refresh replaces whatever is
        // shown.
        view.showVenuePage(venues, refreshPending || offset == 0);
        refreshPending = false;
    }

    final void onVenuesError(Throwable e) {
        e.printStackTrace();
        view.showLoadError();
        refreshPending = false;
    }

    void follow(Venue venue) {
        if (!FragmentUtils.isNetworkAvailable()) {
            view.showNoConnection();
            return;
        }

        followSubscription = followRepository
                .follow(venue, true)
                .subscribe(new Action1<Venue>() {
                    @Override
                    public void call(Venue venue) {
                        onFollowed(venue);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        onFollowError(e);
                    }
                });
    }

    /**
     * Only the latest follow is cancelled on detach, so an earlier one may answer with no view.
     */
    private void onFollowed(Venue venue) {
        if (view != null) view.showVenue(venue);
    }

    private void onFollowError(Throwable e) {
        e.printStackTrace();
        if (view != null) view.showFollowError();
    }

    public void search(String query, int offset, int pageSize) {
        // Only the latest query's results reach the view. For example, searching "caf" then "cafe"
        // cancels the "caf" request.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            cancelSearch();
        }

        // The old search is cancelled before the network check, so going offline still stops it.
        if (!FragmentUtils.isNetworkAvailable()) {
            view.showNoConnection();
            return;
        }

        view.showLoading();
        searchSubscription = searchRepository.search(query, offset, pageSize)
                .subscribe(new Action1<List<Venue>>() {
                    @Override
                    public void call(List<Venue> venues) {
                        onSearchResults(venues);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onSearchError(throwable);
                    }
                });
    }

    private void onSearchResults(List<Venue> venues) {
        view.showVenues(venues);
    }

    private void onSearchError(Throwable e) {
        view.showSearchError();
    }
}
