package io.loop.presentation.event.favorites;

import io.loop.domain.UserForm;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.VenueEventSource;
import io.loop.domain.exception.NoMoreElementsException;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.event.EventStarPresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * A presenter for the favorites list
 */
public class FavoritesPresenter extends EventStarPresenter<FavoritesView> {

    private final VenueEventSource favoritesUseCase;
    private final UserForm settings;

    private boolean loading;
    private boolean endReached;

    private Subscription loadSubscription;
    private FavoritesView view;

    FavoritesPresenter(VenueEventSource favoritesUseCase, EventItemSource repository,
                       UserForm settings) {
        super(repository);
        this.favoritesUseCase = favoritesUseCase;
        this.settings = settings;
    }

    /**
     * Same paging rules as the search list: a forced reload at offset 0 resets endReached and
     * blocks other loads until it finishes.
     */
    void loadPage(int offset, int itemCount, boolean forceReload) {
        if (loading) {
            // still loading previous page
            return;
        }

        if (forceReload && !FragmentUtils.isNetworkAvailable()) {
            // let the view show that there is no internet
            view.showNoConnection();
            return;
        }

        // Offset 0 always goes through; later offsets stop once endReached is set.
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

        view.showLoading();

        // results are delivered to onPageLoaded / onPageError
        String username = settings.getUserId();
        loadSubscription = favoritesUseCase
                .loadPage(username, offset, itemCount, forceReload)
                .subscribe(FavoritesSuccessAction.create(this, offset),
                        FavoritesErrorAction.create(this, offset));
    }

    /**
     * Unlike the search list, only offset 0 counts as a refresh here.
     */
    void onPageLoaded(int offset, List<EventVenue> events) {
        this.loading = false;
        view.showEvents(events, offset == 0);
    }

    /**
     * Clears loading first, so the refresh flag below depends only on offset being 0.
     */
    void onPageError(int offset, Throwable e) {
        this.loading = false;

        if (e instanceof NoMoreElementsException) {
            // there are no more items to load
            endReached = true;
            view.showEvents(new ArrayList<>(), loading || offset == 0);
        } else {
            // general error, show error state
            e.printStackTrace();
            view.showError();
        }
    }

    @Override
    public void attachView(FavoritesView view) {
        super.attachView(view);
        this.view = view;
    }

    /**
     * Dropping the subscription stops callbacks into a detached view.
     */
    @Override
    public void detachView() {
        unsubscribeQuietly(loadSubscription);
        super.detachView();
        this.loading = false;
    }


}
