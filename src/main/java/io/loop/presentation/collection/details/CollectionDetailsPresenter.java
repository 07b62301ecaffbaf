package io.loop.presentation.collection.details;

import io.loop.domain.collections.CollectionLoader;
import io.loop.domain.collections.DeleteSourceUseCase;
import io.loop.domain.collections.TrackRepository;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.exception.NoMoreElementsException;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.event.EventStarPresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.ArrayList;

import rx.Subscription;

/**
 * Loads one collection and its events page by page, stars its events and deletes it.
 */
public class CollectionDetailsPresenter extends EventStarPresenter<CollectionDetailsActivity> {

    private final TrackRepository eventsUseCase;
    private final CollectionLoader collectionLoader;
    private final DeleteSourceUseCase deleteUseCase;
    private CollectionDetailsActivity view;
    private Subscription collectionSubscription, pageSubscription, deleteSubscription;

    public CollectionDetailsPresenter(EventItemSource eventItemSource, TrackRepository eventsUseCase,
                                      CollectionLoader collectionLoader, DeleteSourceUseCase deleteUseCase) {
        super(eventItemSource);
        this.eventsUseCase = eventsUseCase;
        this.collectionLoader = collectionLoader;
        this.deleteUseCase = deleteUseCase;
    }

    @Override
    public void attachView(CollectionDetailsActivity view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void detachView() {
        unsubscribeQuietly(collectionSubscription);
        unsubscribeQuietly(pageSubscription);
        unsubscribeQuietly(deleteSubscription);
        super.detachView();
        view = null;
    }

    void loadCollection(String collectionId) {
        collectionSubscription = collectionLoader.loadCollection(collectionId)
                .subscribe(collection -> view.showCollection(collection), e -> view.showError());
    }

    /**
     * A refresh replaces a page still loading and needs the network; other calls are dropped while
     * a page is loading. Offset 0 replaces the list.
     */
    void loadPage(String collectionId, final int offset, int limit, boolean refresh) {
        if (refresh) {
            unsubscribeQuietly(pageSubscription);
        } else if (pageSubscription != null && !pageSubscription.isUnsubscribed()) {
            return;
        }
        if (refresh && !FragmentUtils.isNetworkAvailable()) {
            view.showNoConnection();
            return;
        }
        view.showLoading();
        pageSubscription = eventsUseCase.loadTracks(collectionId, offset, limit, refresh)
                .subscribe(events -> view.showEvents(events, offset == 0), e -> onPageError(offset, e));
    }

    private void onPageError(int offset, Throwable e) {
        if (e instanceof NoMoreElementsException) {
            view.showEvents(new ArrayList<EventVenue>(), offset == 0);
        } else {
            e.printStackTrace();
            view.showError();
        }
    }

    void deleteCollection(String collectionId) {
        deleteSubscription = deleteUseCase.deleteSource(collectionId)
                .subscribe(response -> view.onCollectionDeleted(), e -> view.showDeleteError());
    }
}
