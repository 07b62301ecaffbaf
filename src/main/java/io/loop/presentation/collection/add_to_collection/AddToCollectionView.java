/*
 * Declares the screen's side of adding a venue to collections: connection and loading states, the
 * collection items to list, the venue in question, and success or failure for each add and remove.
 */
package io.loop.presentation.collection.add_to_collection;

import io.loop.domain.model.Venue;

import java.util.List;

/**
 * Callbacks AddToCollectionPresenter uses to report loading and add/remove results.
 */
public interface AddToCollectionView {

  void showNoConnection();

  void showLoading();

  void showItems(List<CollectionItem> items, boolean clear);

  void showError();

  void onVenueRemoved();

  void onRemoveError();

  void onVenueAdded();

  void onAddError();

  void showVenue(Venue venue);

  void onCollectionsError();
}
