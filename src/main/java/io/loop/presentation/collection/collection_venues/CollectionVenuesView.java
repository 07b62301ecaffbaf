package io.loop.presentation.collection.collection_venues;

import io.loop.domain.model.EventCollection;

import java.util.List;

/**
 * Callbacks CollectionVenuesPresenter uses for the collection header, the venue pages and the
 * membership toggles.
 */
public interface CollectionVenuesView {

    void showCollection(EventCollection collection);

    void showCollectionError();

    void showNoConnection();

    void showLoading();

    void appendVenues(List<VenueItem> venues, boolean refresh);

    void showVenuesError();

    void showUpdateError();

    void showContent();

    void showVenues(List<VenueItem> venues);

    void showLoadError();
}
