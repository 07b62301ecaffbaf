package io.loop.presentation.collection.collection_venues;

import android.databinding.BaseObservable;

import io.loop.domain.model.Venue;

/**
 * Observable wrapper around one venue. Equality and hash use only the venue, so the same venue is
 * one row whatever its flags.
 */
public class VenueItem extends BaseObservable {

    private final Venue venue;
    private boolean loading;
    private boolean checked;

    public VenueItem(Venue venue) {
        this.venue = venue;
    }

    public Venue getVenue() {
        return venue;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // 2 and 18 are the generated binding ids for the properties these setters notify.
        notifyPropertyChanged(2);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(18);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;
        final VenueItem that = (VenueItem) obj;
        // Unlike hashCode, a null venue here throws rather than comparing equal.
        return this.venue.equals(that.venue);
    }

    @Override
    public int hashCode() {
        return venue == null ? 0 : venue.hashCode();
    }
}
