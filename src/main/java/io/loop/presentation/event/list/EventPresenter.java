/*
 * Drives the feed list: loadPage asks the feed source for a page and routes the result to
 * onPageLoaded or onPageError. Both callbacks clear the loading flag and hand the events, or an
 * empty page at the end, to the view. loadVenues and followVenue run their own separate requests.
 * The view field is set only by attachView, so an attach must come before any load. detachView
 * hands all three subscriptions to unsubscribeQuietly and clears loading, so a later attach can
 * load again.
 */
package io.loop.presentation.event.list;

import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.MyFeedSource;
import io.loop.domain.exception.NoMoreElementsException;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.VenueRepository;
import io.loop.presentation.event.EventStarPresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * A presenter for the user's feed; while the feed is empty it offers venues to follow.
 */
public class EventPresenter extends EventStarPresenter<EventFeedView> {

    private final MyFeedSource feedUseCase;
    private final VenueRepository followUseCase;
    private final FavoriteVenuesLoader venuesUseCase;

    /**
     * While true, loadPage returns at once. Both callbacks and detachView clear it.
     */
    private boolean loading;
    /**
     * Set when the source signals NoMoreElementsException. It blocks loads at offsets above 0
     * until a forced reload from offset 0 clears it.
     */
    private boolean endReached;

    private Subscription loadSubscription;
    private Subscription venuesSubscription;
    private Subscription followSubscription;
    private EventFeedView view;

    EventPresenter(EventItemSource repository, MyFeedSource feedUseCase,
                   VenueRepository followUseCase, FavoriteVenuesLoader venuesUseCase) {
        super(repository);
        this.feedUseCase = feedUseCase;
        this.followUseCase = followUseCase;
        this.venuesUseCase = venuesUseCase;
    }

    /**
     * Same paging rules as the favorites list.
     */
    void loadPage(int offset, int itemCount, boolean forceReload) {
        if (loading) {
            return;
        }
        // Only a forced load checks the network here; an unforced load is passed to the source
        // even when offline.
        if (forceReload && !FragmentUtils.isNetworkAvailable()) {
            view.showNoConnection();
            return;
        }
        // Example: loadPage(0, 20, true) resets endReached, so paging restarts. loadPage(40, 20,
        // false) after the end was reached returns before showing the loading state.
        if (offset == 0) {
            if (forceReload) {
                loading = true;
                endReached = false;
            }
        } else if (endReached) {
            return;
        }

        view.showLoading();
        // The callbacks capture offset so the view can tell a first page (offset 0, which replaces
        // the list) from an appended one.
        loadSubscription = feedUseCase
                .loadFeedPage(offset, itemCount, forceReload)
                .subscribe(events -> onPageLoaded(offset, events), e -> onPageError(offset, e));
    }

    void onPageLoaded(int offset, List<EventVenue> events) {
        this.loading = false;
        view.showEvents(events, offset == 0);
    }

    void onPageError(int offset, Throwable e) {
        this.loading = false;

        // Running out of pages is not treated as an error. The view gets an empty page, with
        // replace set when offset is 0, so an empty feed clears the list.
        if (e instanceof NoMoreElementsException) {
            endReached = true;
            view.showEvents(new ArrayList<>(), offset == 0);
        } else {
            e.printStackTrace();
            view.showError();
        }
    }

    /**
     * Loads 10 venues to follow from the given position; skipped while such a load runs.
     */
    void loadVenues(int from) {
        // Errors are only printed, so a failed venue load leaves the view as it was.
        if (venuesSubscription == null || venuesSubscription.isUnsubscribed()) {
            venuesSubscription = venuesUseCase.loadVenues(from, 10, true, false)
                    .subscribe(venues -> view.showVenues(venues), Throwable::printStackTrace);
        }
    }

    /**
     * A follow reloads the feed through the event bus.
     */
    void followVenue(Venue venue) {
        // The result is ignored and errors are only printed. Each call overwrites the stored
        // subscription, so detachView releases only the latest follow.
        followSubscription = followUseCase.follow(venue, false)
                .subscribe(followed -> { }, Throwable::printStackTrace);
    }

    @Override
    public void attachView(EventFeedView view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void detachView() {
        // Requests are released before super.detachView, so no result arrives after detaching.
        unsubscribeQuietly(loadSubscription);
        unsubscribeQuietly(venuesSubscription);
        unsubscribeQuietly(followSubscription);
        super.detachView();
        // An unsubscribed request never calls back. Without this reset, loadPage would stay
        // blocked after the next attach.
        this.loading = false;
    }
}
