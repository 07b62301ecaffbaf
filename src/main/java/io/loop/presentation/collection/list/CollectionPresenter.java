/*
 * Coordinates the collections screen: it loads pages of collections, loads the event feed and
 * creates collections, and pushes each result to CollectionView. Each kind of request keeps its
 * Subscription in a field, and page and create requests are ignored while one of their own kind is
 * still running. The callback classes route Rx results back into the on* methods here. detach
 * cancels all three subscriptions and drops the view. setView must come before loadPage or
 * createCollection, since they and the callbacks use the view directly.
 */
package io.loop.presentation.collection.list;

import io.loop.data.Logger;
import io.loop.domain.UserForm;
import io.loop.domain.exception.NoMoreElementsException;
import io.loop.domain.model.CollectionDetails;
import io.loop.domain.model.EventCollection;
import io.loop.domain.collections.CollectionEntryLoader;
import io.loop.domain.collections.CreateCollectionUseCase;
import io.loop.domain.events.source.CachedFeedSource;
import io.loop.presentation.adapter.ViewTyped;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Func1;

public class CollectionPresenter extends BasePresenter<CollectionView> {

    private final CollectionEntryLoader loadCollectionsUseCase;
    private final CachedFeedSource collectionRepository;
    private final CreateCollectionUseCase createCollectionUseCase;
    private final UserForm session;

    private CollectionView view;
    private Subscription pageSubscription, collectionSubscription, createSubscription;
    /**
     * True from the start of a refreshing load at offset 0 until that page's result arrives; while
     * set, loadPage returns at once and the next showPage clears.
     */
    private boolean reloading;

    @Inject
    public CollectionPresenter(CollectionEntryLoader loadCollectionsUseCase,
                               CachedFeedSource collectionRepository,
                               CreateCollectionUseCase createCollectionUseCase,
                               UserForm session) {
        this.loadCollectionsUseCase = loadCollectionsUseCase;
        this.collectionRepository = collectionRepository;
        this.createCollectionUseCase = createCollectionUseCase;
        this.session = session;
    }

    public void setView(CollectionView view) {
        this.view = view;
    }

    public void detach() {
        reloading = false;
        unsubscribeQuietly(pageSubscription);
        unsubscribeQuietly(collectionSubscription);
        unsubscribeQuietly(createSubscription);
        view = null;
    }

    void loadPage(int offset, int limit, final boolean refresh) {
        // Because && binds tighter than ||, the call returns when a reload is pending or a page
        // subscription has not finished.
        if (reloading || pageSubscription != null && !pageSubscription.isUnsubscribed()) return;
        if (refresh && !FragmentUtils.isConnected()) {
            view.showPageNoConnection();
        } else {
            // Only a connected refresh at offset 0 marks a reload: loadPage(0, 20, true) sets
            // reloading, while loadPage(20, 20, false) leaves it false.
            if (offset == 0 && refresh && FragmentUtils.isConnected()) {
                reloading = true;
            }
            // The event feed is fetched again on every page load, not only the first one, and its
            // errors only empty the weekly picks row.
            collectionSubscription = collectionRepository.loadEvents(refresh)
                    .subscribe(ListCallback.of(this), ErrorCallback.of(this));

            String userName = session.getUserId();
            // itemsMapper turns the CollectionDetails list into CollectionItem rows before the
            // success callback; both callbacks carry this offset.
            pageSubscription = loadCollectionsUseCase.loadEntries(userName, offset, limit, refresh).map(itemsMapper())
                    .subscribe(PageSuccessCallback.of(this, offset), PageErrorCallback.of(this, offset));
        }
    }

    final void onEventsLoaded(final List list) {
        view.showEvents(list);
    }

    void onEventsFailed(final Throwable error) {
        error.printStackTrace();
        view.showEventsError();
    }

    void onPageLoaded(final int offset, final List list) {
        // A page at offset 20 loaded during a reload still clears, while an ordinary next page
        // appends.
        view.showPage(list, reloading || offset == 0);
        reloading = false;
    }

    void onPageFailed(final int offset, final Throwable error) {
        reloading = false;
        // Running out of entries is shown as an empty page, not an error; reloading is already
        // false here, so clear is true only when offset is 0.
        if (error instanceof NoMoreElementsException) {
            view.showPage(new ArrayList<ViewTyped>(), reloading || offset == 0);
        } else {
            error.printStackTrace();
            view.showPageError();
        }
    }

    private Func1<List<CollectionDetails>, List<CollectionItem>> itemsMapper() {
        return ItemsMapper.instance();
    }

    /**
     * Static so that ItemsMapper can call it; it yields one CollectionItem per detail, in the same
     * order.
     */
    static List toItems(final List<CollectionDetails> collectionDetails) {
        List<CollectionItem> items = new ArrayList<>(collectionDetails.size());
        for (int i = 0, n = collectionDetails.size(); i < n; i++) {
            items.add(new CollectionItem(collectionDetails.get(i)));
        }
        return items;
    }

    public void createCollection(final String theme) {
        // Drops the call while an earlier create request is still subscribed.
        if (createSubscription != null && !createSubscription.isUnsubscribed()) {
            Logger.debug("Collection create request already in progress");
            return;
        }
        // Offline creation reports through showNoConnection, separate from the page's
        // showPageNoConnection.
        if (!FragmentUtils.isConnected()) {
            view.showNoConnection();
        } else
            createSubscription = createCollectionUseCase.createCollection(theme)
                    .subscribe(CreateSuccessCallback.of(this), CreateErrorCallback.of(this));
    }

    void onCollectionCreated(final EventCollection collection) {
        view.showCollection(collection);
    }

    void onCreateFailed(final Throwable error) {
        error.printStackTrace();
        view.showCreateError();
    }
}
