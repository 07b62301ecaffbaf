/*
 * Pages a venue's events. loadPage checks its guards, marks a load in progress and subscribes to
 * the page source. onPageLoaded or onPageError then clear the flag and pass the page, or an empty
 * page at the end, to the view. The view field is set only in attachView, so loads must follow an
 * attach. detachView releases the running load and clears the flag.
 */
package io.loop.presentation.event.venue;

import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.EventPageSource;
import io.loop.domain.exception.NoMoreElementsException;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.event.EventListView;
import io.loop.presentation.event.EventStarPresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * A presenter for a venue's events, paged from the network.
 */
public class VenueEventsPresenter extends EventStarPresenter<EventListView> {

    private final EventPageSource eventsUseCase;

    private boolean loading;
    private boolean endReached;

    private Subscription loadSubscription;
    private EventListView view;

    VenueEventsPresenter(EventItemSource repository, EventPageSource eventsUseCase) {
        super(repository);
        this.eventsUseCase = eventsUseCase;
    }

    /**
     * Offset 0 starts over; later offsets stop once the end was reached.
     */
    void loadPage(String venueId, int offset, int itemCount) {
        // && binds tighter than ||. The load is skipped while one runs, or for a later page once
        // the end was reached; offset 0 always passes the second test.
        if (loading || offset > 0 && endReached) {
            return;
        }
        // Every load needs the network, forced or not. The caller can retry the same offset after
        // the no-connection state.
        if (!FragmentUtils.isNetworkAvailable()) {
            view.showNoConnection();
            return;
        }
        loading = true;
        // Reaching this line means offset is 0 or the end was not reached, so this reset only
        // matters for offset 0.
        endReached = false;
        view.showLoading();
        loadSubscription = eventsUseCase.loadEventPage(venueId, offset, itemCount)
                .subscribe(events -> onPageLoaded(offset, events), e -> onPageError(offset, e));
    }

    void onPageLoaded(int offset, List<EventVenue> events) {
        loading = false;
        view.showEvents(events, offset == 0);
    }

    void onPageError(int offset, Throwable e) {
        loading = false;

        // Example: a page at offset 48 that hits the end sets endReached and shows an empty
        // append. After that, loadPage with offset 72 returns at once.
        if (e instanceof NoMoreElementsException) {
            endReached = true;
            view.showEvents(new ArrayList<>(), offset == 0);
        } else {
            e.printStackTrace();
            view.showError();
        }
    }

    @Override
    public void attachView(EventListView view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void detachView() {
        unsubscribeQuietly(loadSubscription);
        super.detachView();
        // An unsubscribed load never calls back, so the flag is cleared here to let the next
        // attach load.
        this.loading = false;
    }
}
