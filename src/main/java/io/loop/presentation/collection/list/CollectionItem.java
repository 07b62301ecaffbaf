/*
 * Row model pairing one event collection with its events, drawn with the
 * list_item_collection_with_events layout. Equality and hash use only the collection id, so two
 * items for the same collection compare equal even when their event lists or scroll states differ.
 * scrollState is a mutable slot for a saved horizontal scroll position.
 */
package io.loop.presentation.collection.list;

import android.os.Parcelable;

import io.loop.R;
import io.loop.domain.model.CollectionDetails;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.adapter.ViewTyped;

import java.util.List;

public class CollectionItem implements ViewTyped {

    public final EventCollection collection;
    public final List<EventVenue> events;
    /**
     * Stays null until setScrollState is called and plays no part in equals or hashCode.
     */
    public Parcelable scrollState;

    public CollectionItem(final EventCollection collection, final List<EventVenue> events) {
        this.collection = collection;
        this.events = events;
    }

    /**
     * Copies the two references from CollectionDetails, so the events list is shared rather than
     * duplicated.
     */
    public CollectionItem(final CollectionDetails collectionDetails) {
        this.collection = collectionDetails.collection;
        this.events = collectionDetails.events;
    }

    @Override
    public int getViewType() {
        return R.layout.list_item_collection_with_events;
    }

    public void setScrollState(final Parcelable parcelable) {
        scrollState = parcelable;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain
        // CollectionItem.
        if (o == null || o.getClass() != CollectionItem.this.getClass()) return false;
        final CollectionItem that = (CollectionItem) o;
        return collection.getId().equals(that.collection.getId());
    }

    @Override
    public int hashCode() {
        return collection.getId().hashCode();
    }
}
