/*
 * Drives the edit-collection screen: it loads one collection, pages through favorite venues or
 * search results, marks each venue with whether the collection already holds it, and adds or
 * removes single venues on request. Every venue page comes from zipping a venue source with the
 * collection's current venues, so a page is delivered only once both have emitted, and an error in
 * either fails the whole page. Collection loads, venue pages and toggles share one
 * CompositeSubscription, while a search keeps its own subscription so a newer query can drop it
 * alone. attachView must come before any load, because every result callback calls the view
 * directly.
 */
package io.loop.presentation.collection.collection_venues;

import io.loop.data.Logger;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.Venue;
import io.loop.domain.collections.AddSourceToCollection;
import io.loop.domain.collections.CollectionLoader;
import io.loop.domain.collections.PlaylistRepository;
import io.loop.domain.collections.RemoveSourceUseCase;
import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.SearchVenuesUseCase;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CollectionVenuesPresenter extends BasePresenter<CollectionVenuesView> {

    private final FavoriteVenuesLoader allVenuesUseCase;
    private final PlaylistRepository collectionVenuesUseCase;
    private final AddSourceToCollection addVenueUseCase;
    private final RemoveSourceUseCase removeVenueUseCase;
    private final SearchVenuesUseCase searchVenuesUseCase;
    private final CollectionLoader collectionLoader;
    /**
     * Holds only the latest search; searchVenues replaces it and cancelSearch drops it.
     */
    private Subscription subscription;
    /**
     * Holds collection loads, unfiltered venue pages and add/remove requests until detachView
     * clears them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set by attachView and nulled by detachView; callbacks read it without a check, so no result
     * may arrive after detach.
     */
    private CollectionVenuesView view;

    public CollectionVenuesPresenter(CollectionLoader collectionLoader,
                                     FavoriteVenuesLoader allVenuesUseCase, PlaylistRepository collectionVenuesUseCase, AddSourceToCollection addVenueUseCase,
                                     RemoveSourceUseCase removeVenueUseCase, SearchVenuesUseCase searchVenuesUseCase) {
        this.collectionLoader = collectionLoader;
        this.allVenuesUseCase = allVenuesUseCase;
        this.collectionVenuesUseCase = collectionVenuesUseCase;
        this.addVenueUseCase = addVenueUseCase;
        this.removeVenueUseCase = removeVenueUseCase;
        this.searchVenuesUseCase = searchVenuesUseCase;
    }

    public void attachView(CollectionVenuesView view) {
        this.view = view;
    }

    public void detachView() {
        // Cleared, not unsubscribed: an unsubscribed set would cancel whatever a later start adds.
        subscriptions.clear();
        // The search subscription is not in the composite, so it has to be released separately
        // here.
        unsubscribeQuietly(subscription);
        view = null;
    }

    /**
     * The collection arrives through showCollection; the view reacts to the first one by
     * requesting the first venue page.
     */
    void loadCollection(String collectionId) {
        subscriptions.add(collectionLoader.loadCollection(collectionId)
                .subscribe(this::showCollection, this::showCollectionError));
    }

    private void showCollection(EventCollection eventCollection) {
        view.showCollection(eventCollection);
    }

    final void showCollectionError(Throwable throwable) {
        view.showCollectionError();
    }

    /**
     * An offset of 0 makes the view replace its list, and any other offset appends: loadVenues(id,
     * 24, 24, true) adds the second page of 24 after the first.
     */
    void loadVenues(String collectionId, int offset, int pageSize, boolean requiresNetwork) {
        // Without network, requests that need it show no connection and are not sent; cached
        // loads always proceed.
        boolean networkAvailable = !requiresNetwork || FragmentUtils.isNetworkAvailable();
        if (!networkAvailable) {
            view.showNoConnection();
        } else {
            view.showLoading();
            // The two doOnError loggers tell which side of the zip failed before the shared error
            // handler runs.
            subscriptions.add(Observable.zip(
                    allVenuesUseCase.loadVenues(offset, pageSize, requiresNetwork, false)
                            .doOnError(CollectionVenuesPresenter::logAllVenuesError),
                    collectionVenuesUseCase.loadPlaylists(collectionId)
                            .doOnError(CollectionVenuesPresenter::logCollectionError),
                    CollectionVenuesPresenter::mapVenuesWithChecked)
                    .subscribe(venues -> handleVenues(offset, venues), this::showVenuesError));
        }
    }

    static void logAllVenuesError(Throwable throwable) {
        Logger.debug("Error loading all venues list. Message: " + throwable.getMessage());
    }

    static void logCollectionError(Throwable throwable) {
        Logger.debug("Error loading collection venues list. Message: " + throwable.getMessage());
    }

    /**
     * Keeps the order of allVenues and matches by Venue.equals: all [A, B, C] with collection [B]
     * gives A unchecked, B checked, C unchecked; an empty allVenues gives an empty list.
     */
    static List mapVenuesWithChecked(final List<Venue> allVenues, final List<Venue> checkedVenues) {
        final List<VenueItem> checkableVenues = new ArrayList<>();
        for (Venue venue : allVenues) {
            final VenueItem item = new VenueItem(venue);
            // The inCollection flag holds membership here: true when the venue is already in the
            // collection.
            item.setInCollection(checkedVenues.contains(venue));
            checkableVenues.add(item);
        }
        return checkableVenues;

    }

    /**
     * Offset 0 marks a first page, which the view treats as a refresh.
     */
    private void handleVenues(int offset, List venues) {
        view.appendVenues(venues, offset == 0);
    }

    final void showVenuesError(Throwable throwable) {
        view.showVenuesError();
        Logger.debug("Error loading collection venues");
    }

    /**
     * Membership is read from inCollection; updating marks the request in flight and is cleared
     * on success and on error.
     */
    void toggleVenue(final VenueItem videoItem, String collectionId) {
        if (videoItem.isInCollection()) {
            videoItem.setUpdating(true);
            // The membership flag flips only in the success callbacks, so a failed request leaves
            // the item as it was.
            subscriptions.add(removeVenueUseCase.removeSource(collectionId, videoItem.getVenue().getId())
                    .subscribe(c -> onRemoveSuccess(videoItem, c), e -> onRemoveError(videoItem, e)));
        } else {
            videoItem.setUpdating(true);
            subscriptions.add(addVenueUseCase.addSource(collectionId, videoItem.getVenue().getId())
                    .subscribe(c -> onAddSuccess(videoItem, c), e -> onAddError(videoItem, e)));
        }
    }

    private void onRemoveError(VenueItem videoItem, Throwable throwable) {
        videoItem.setUpdating(false);
        view.showUpdateError();
    }

    /**
     * The returned collection is not needed; the item's own flags are what the bound row shows.
     */
    private void onRemoveSuccess(VenueItem videoItem, EventCollection c) {
        videoItem.setUpdating(false);
        videoItem.setInCollection(false);
        view.showContent();
    }

    private void onAddSuccess(VenueItem videoItem, EventCollection c) {
        videoItem.setUpdating(false);
        videoItem.setInCollection(true);
        view.showContent();
    }

    private void onAddError(VenueItem videoItem, Throwable throwable) {
        videoItem.setUpdating(false);
        view.showUpdateError();
    }


    /**
     * Search always needs the network, unlike cached loadVenues, and results go to showVenues,
     * which appends rather than replaces.
     */
    public void searchVenues(String query, String collectionId, int offset, int pageSize) {
        // Stops a running search first, so a slower earlier query cannot deliver after a newer
        // one.
        if (subscription != null && !subscription.isUnsubscribed()) cancelSearch();
        boolean networkAvailable = FragmentUtils.isNetworkAvailable();
        if (!networkAvailable) {
            view.showNoConnection();
        } else {
            view.showLoading();
            subscription = Observable.zip(
                    searchVenuesUseCase.search(query, offset, pageSize),
                    collectionVenuesUseCase.loadPlaylists(collectionId),
                    CollectionVenuesPresenter::toVenueItems)
                    .subscribe(this::showVenues, this::showLoadError);
        }
    }

    /**
     * Builds items exactly as mapVenuesWithChecked does, marking each search hit already present
     * in the collection.
     */
    static List toVenueItems(List<io.loop.domain.model.Venue> list, List<Venue> checkedVenues) {
        List<VenueItem> items = new ArrayList<>();
        for (io.loop.domain.model.Venue venue : list) {
            VenueItem item = new VenueItem(venue);
            item.setInCollection(checkedVenues.contains(venue));
            items.add(item);
        }
        return items;
    }

    private void showVenues(List venues) {
        view.showVenues(venues);
    }

    final void showLoadError(Throwable throwable) {
        view.showLoadError();
    }

    /**
     * Used when the query is cleared, so late search results cannot land in the unfiltered list.
     */
    void cancelSearch() {
        unsubscribeQuietly(subscription);
    }

}
