package io.loop.presentation.event.search;

import io.loop.domain.events.source.AllEventsSource;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.SearchEventsUseCase;
import io.loop.domain.exception.NoMoreElementsException;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.event.EventStarPresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * A presenter for searching events
 */
public class SearchPresenter extends EventStarPresenter<SearchView> {

    private final AllEventsSource eventsUseCase;
    private final SearchEventsUseCase searchUseCase;

    private boolean loading;
    private boolean endReached;

    private Subscription loadSubscription;
    private Subscription searchSubscription;

    private SearchView view;

    SearchPresenter(EventItemSource repository, AllEventsSource eventsUseCase,
                    SearchEventsUseCase searchUseCase) {
        super(repository);
        this.eventsUseCase = eventsUseCase;
        this.searchUseCase = searchUseCase;
    }

    /**
     * Guarded by the loading flag, which is set only for a forced reload at offset 0, so only such
     * a reload blocks further calls until a result or error arrives.
     */
    void loadPage(String query, int offset, int itemCount, boolean forceReload) {
        if (loading) {
            // still loading previous page
            return;
        }

        // A forced reload without network stops here and leaves loading and endReached unchanged.
        if (forceReload && !FragmentUtils.isNetworkAvailable()) {
            // let the view show that there is no internet
            view.showNoConnection();
            return;
        }

        // Offset 0 is always allowed through even after the end was reached, so the first page can
        // be shown again.
        if (offset == 0) {
            if (forceReload && FragmentUtils.isNetworkAvailable()) {
                // a forced reload of the first page starts over => reset endReached flag
                loading = true;
                endReached = false;
            }
        } else if (endReached) {
            // the end was already reached, no need for further loading
            return;
        }

        // Each result callback carries the offset it was requested with, so a late reply is judged
        // by its own page, not the current one.
        view.showLoading();

        // results are delivered to onPageLoaded / onPageError
        loadSubscription = eventsUseCase
                .loadPage(query, offset, itemCount, forceReload)
                .subscribe(SearchSuccessAction.create(this, offset),
                        SearchErrorAction.create(this, offset));
    }

    /**
     * The refresh flag is true for the first page or for a forced reload, and is read before
     * loading is cleared.
     */
    void onPageLoaded(int offset, List<EventVenue> events) {
        view.showEvents(events, loading || offset == 0);
        this.loading = false;
    }

    /**
     * Clears loading first, so the refresh flag passed below is true only for offset 0.
     */
    void onPageError(int offset, Throwable e) {
        loading = false;

        if (e instanceof NoMoreElementsException) {
            // there are no more items to load
            endReached = true;
            // An empty list is still passed so the view can leave its loading state; at offset 0
            // it also clears what is shown.
            view.showEvents(new ArrayList<>(), loading || offset == 0);
        } else {
            // general error, show error state
            e.printStackTrace();
            view.showError();
        }
    }

    @Override
    public void attachView(SearchView view) {
        super.attachView(view);
        this.view = view;
    }

    /**
     * Both subscriptions are dropped so no callback reaches a detached view; loading is cleared so
     * the next attach can load again.
     */
    @Override
    public void detachView() {
        unsubscribeQuietly(loadSubscription);
        unsubscribeQuietly(searchSubscription);
        super.detachView();
        this.loading = false;
    }

    /**
     * Only one search runs at a time; a new call cancels any running search before starting.
     */
    public void search(String query, int offset, int itemCount) {
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            // a previous search is still running
            this.cancelSearch();
        }

        if (!FragmentUtils.isNetworkAvailable()) {
            // let the view show that there is no internet
            view.showNoConnection();
            return;
        }

        view.showLoading();

        // results are delivered to deliverEvents / onSearchError
        searchSubscription = searchUseCase
                .searchEvents(query, offset, itemCount)
                .subscribe(SearchEventsAction.create(this),
                        SearchFailureAction.create(this));
    }

    void deliverEvents(List<EventVenue> events) {
        view.showEvents(events);
    }

    void onSearchError(Throwable throwable) {
        view.showSearchError();
    }

    void cancelSearch() {
        unsubscribeQuietly(searchSubscription);
    }
}
