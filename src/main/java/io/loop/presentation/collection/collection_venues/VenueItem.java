/*
 * A list row wrapping a Venue with two flags the row binds to: inCollection for membership and
 * updating for an add or remove in flight. Each setter notifies bindings with its own property id,
 * so only views depending on that flag refresh.
 */
package io.loop.presentation.collection.collection_venues;

import android.databinding.BaseObservable;

import io.loop.domain.model.Venue;

public class VenueItem extends BaseObservable {

    private final Venue venue;
    private boolean inCollection;
    private boolean updating;

    public VenueItem(Venue venue) {
        this.venue = venue;
    }

    public Venue getVenue() {
        return venue;
    }

    public boolean isInCollection() {
        return inCollection;
    }

    public void setInCollection(boolean inCollection) {
        this.inCollection = inCollection;
        notifyPropertyChanged(2);
    }

    public boolean isUpdating() {
        return updating;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
        notifyPropertyChanged(18);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;
        final VenueItem that = (VenueItem) obj;
        // The flags are ignored, so two items for one venue are equal whatever their state.
        return this.venue.equals(that.venue);
    }

    @Override
    public int hashCode() {
        return venue == null ? 0 : venue.hashCode();
    }
}
