/*
 * Drives the add-to-collection screen. loadCollections fetches the venue, and the view answers
 * with showVenue, which calls loadCollectionPage to fetch the user's collections and map each one
 * to a CollectionItem, marked selected when it already contains the venue. toggleCollection then
 * adds the venue to one collection or removes it, and updates that item in place. The shared state
 * is three subscriptions, one per kind of request; detachView cancels all three before dropping
 * the view, so attachView must come before any load.
 */
package io.loop.presentation.collection.add_to_collection;

import io.loop.domain.UserForm;
import io.loop.domain.model.CollectionSources;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.Venue;
import io.loop.domain.collections.AddSourceToCollection;
import io.loop.domain.collections.FetchSourcesUseCase;
import io.loop.domain.collections.RemoveSourceUseCase;
import io.loop.domain.venuesearch.VenueLoader;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Loads collections and adds a venue to them or removes it from them
 */
public class AddToCollectionPresenter extends BasePresenter<AddToCollectionView> {

  private final UserForm sessionStore;
  private final AddSourceToCollection addVenueUseCase;
  private final RemoveSourceUseCase removeVenueUseCase;
  private final FetchSourcesUseCase collectionsUseCase;
  private final VenueLoader venueCollectionsUseCase;
  /**
   * Null while detached. The toggle callbacks check it; the load callbacks rely on detachView
   * having cancelled their subscriptions first.
   */
  private AddToCollectionView view;
  private Subscription pageSubscription;
  private Subscription loadSubscription;
  private Subscription toggleSubscription;

  public AddToCollectionPresenter(FetchSourcesUseCase collectionsUseCase,
                                  VenueLoader venueCollectionsUseCase,
                                  AddSourceToCollection addVenueUseCase,
                                  RemoveSourceUseCase removeVenueUseCase,
                                  UserForm sessionStore) {
    this.collectionsUseCase = collectionsUseCase;
    this.addVenueUseCase = addVenueUseCase;
    this.removeVenueUseCase = removeVenueUseCase;
    this.sessionStore = sessionStore;
    this.venueCollectionsUseCase = venueCollectionsUseCase;
  }

  @Override public void attachView(AddToCollectionView view) {
    this.view = view;
  }

  @Override public void detachView() {
    unsubscribeQuietly(pageSubscription);
    unsubscribeQuietly(loadSubscription);
    unsubscribeQuietly(toggleSubscription);
    view = null;
  }

  /**
   * While an earlier page request is still subscribed this call does nothing, so overlapping page
   * requests are dropped rather than queued. Offset 0 marks the first page and makes the view
   * clear its list.
   */
  public void loadCollectionPage(final int offset, final int limit, final Venue venue) {
    if (pageSubscription == null || pageSubscription.isUnsubscribed()) {
      // Offline shows no connection rather than the error state and makes no request.
      if (!FragmentUtils.isOnline()) {
        view.showNoConnection();
        return;
      }
      // The user id from the session store scopes the fetch; offset and limit pass through
      // unchanged.
      final String username = sessionStore.getUserId();
      view.showLoading();
      pageSubscription = collectionsUseCase.fetchSources(username, offset, limit)
              .map(mapCollections(venue))
              .subscribe(new Action1<List<CollectionItem>>() {
                @Override public void call(List<CollectionItem> collections) {
                  showCollections(offset, collections);
                }
              }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                  onLoadError(throwable);
                }
              });
    }
  }

  private void showCollections(int offset, List<CollectionItem> eventCollections) {
    view.showItems(eventCollections, offset == 0);
  }

  /**
   * Logs the failure and switches the view to its error state; no retry is made here.
   */
  private void onLoadError(Throwable throwable) {
    throwable.printStackTrace();
    view.showError();
  }

  /**
   * The item's current selection decides the request: a selected item is removed from the
   * collection and an unselected one is added. pending is set before the request and cleared by
   * every callback, so the row can show progress. On failure selected is left as it was.
   */
  public void toggleCollection(final CollectionItem item, final Venue venue) {
    final String id = item.venue.collection.getId();
    if (item.isSelected()) {
      item.setPending(true);
      // Each toggle replaces toggleSubscription, so only the latest toggle is cancelled on detach;
      // an earlier one still updates its row, and tells the view only while one is attached.
      toggleSubscription = removeVenueUseCase.removeSource(id, venue.getId())
              .subscribe(new Action1<EventCollection>() {
                @Override public void call(EventCollection eventCollection) {
                  onRemoveSuccess(item, venue, eventCollection);
                }
              }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                  onRemoveError(item, throwable);
                }
              });
    } else {
      item.setPending(true);
      toggleSubscription = addVenueUseCase.addSource(id, venue.getId())
              .subscribe(new Action1<EventCollection>() {
                @Override public void call(EventCollection eventCollection) {
                  onAddSuccess(item, venue, eventCollection);
                }
              }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                  onAddError(item, throwable);
                }
              });
    }
  }

  /**
   * Handles a successful removal: it drops the venue, clears selection and
   * reports removal.
   */
  final void onRemoveSuccess(CollectionItem item, Venue venue, EventCollection eventCollection) {
    item.removeVenue(venue);
    item.setPending(false);
    item.setSelected(false);
    if (view != null) view.onVenueRemoved();
  }

  /**
   * Leaves the selection and the venue list untouched, so the row returns to the state it had
   * before the tap.
   */
  private void onRemoveError(CollectionItem item, Throwable throwable) {
    item.setPending(false);
    if (view != null) view.onRemoveError();
  }

  /**
   * Handles a successful addition: it adds the venue, selects the row and
   * reports addition.
   */
  private void onAddSuccess(CollectionItem item, Venue venue, EventCollection eventCollection) {
    item.addVenue(venue);
    item.setPending(false);
    item.setSelected(true);
    if (view != null) view.onVenueAdded();
  }

  /**
   * As with removal errors, only pending is cleared.
   */
  private void onAddError(CollectionItem item, Throwable throwable) {
    item.setPending(false);
    if (view != null) view.onAddError();
  }

  /**
   * Wraps toCollectionItems so the page's map step knows which venue to test each collection
   * against.
   */
  private Func1<List<CollectionSources>, List<CollectionItem>> mapCollections(
          final Venue venue
  ) {
    return new Func1<List<CollectionSources>, List<CollectionItem>>() {

      @Override public List<CollectionItem> call(List<CollectionSources> eventCollections) {
        return toCollectionItems(venue, eventCollections);
      }
    };
  }

  /**
   * Builds one item per collection, in the same order. selected depends on the sources list's
   * contains, and so on Venue equality: a collection whose sources already hold an equal venue
   * starts checked, and an empty page yields an empty list.
   */
  private static List<CollectionItem> toCollectionItems(
          Venue venue,
          List<CollectionSources> eventCollections
  ) {
    int size = eventCollections.size();
    List<CollectionItem> items = new ArrayList<>(eventCollections.size());
    CollectionSources eventCollection;
    for (int i = 0; i < size; i++) {
      eventCollection = eventCollections.get(i);
      boolean selected = eventCollection.sources.contains(venue);
      CollectionItem item = new CollectionItem(eventCollection, selected);
      items.add(item);
    }

    return items;
  }

  /**
   * Skipped while an earlier venue load is still subscribed. The loaded venue goes to the view,
   * which decides whether to start the page request.
   */
  void loadCollections(String venueId) {
    if (loadSubscription == null || loadSubscription.isUnsubscribed()) {
      loadSubscription = venueCollectionsUseCase.loadVenue(venueId)
              .subscribe(new Action1<Venue>() {
                @Override public void call(Venue venue) {
                  onVenueLoaded(venue);
                }
              }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                  onCollectionsLoadError(throwable);
                }
              });
    }
  }

  private void onVenueLoaded(Venue venue) {
    view.showVenue(venue);
  }

  /**
   * The throwable is not reported; the view only learns that loading failed.
   */
  private void onCollectionsLoadError(Throwable throwable) {
    view.onCollectionsError();
  }
}
