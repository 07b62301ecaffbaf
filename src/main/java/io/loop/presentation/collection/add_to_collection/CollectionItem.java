/*
 * Wraps one collection as an observable list row, adding a selected flag and a pending flag for a
 * request in flight. Changing either flag or the collection's venue list notifies data binding, so
 * bound views refresh.
 */
package io.loop.presentation.collection.add_to_collection;

import android.databinding.BaseObservable;

import io.loop.domain.model.CollectionSources;
import io.loop.domain.model.Venue;

import java.util.List;

// The numbers passed to notifyPropertyChanged are generated data binding property ids
public class CollectionItem extends BaseObservable {

  public final CollectionSources venue;

  private boolean selected;
  private boolean pending;

  public CollectionItem(CollectionSources venue, boolean selected) {
    this.venue = venue;
    this.selected = selected;
  }

  /**
   * Returns the collection's own list, so changes made through addVenue or removeVenue show up
   * here.
   */
  public List<Venue> getVenues() {
    return venue.sources;
  }

  public int getVenueCount() {
    return venue.sources.size();
  }

  /**
   * Changes the wrapped collection's list in place, then signals two bound properties so views
   * that read the list or its size rebind.
   */
  public void addVenue(Venue venue) {
    this.venue.sources.add(venue);
    notifyPropertyChanged(25);
    notifyPropertyChanged(5);
  }

  public void removeVenue(Venue venue) {
    this.venue.sources.remove(venue);
    notifyPropertyChanged(25);
    notifyPropertyChanged(5);
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
    notifyPropertyChanged(6);
  }

  public boolean isPending() {
    return pending;
  }

  public void setPending(boolean pending) {
    this.pending = pending;
    notifyPropertyChanged(18);
  }
}
