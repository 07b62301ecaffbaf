/*
 * Backs the walkthrough swipe cards with its own venue list rather than ArrayAdapter's storage.
 * getCount, getItem and getView all read the venues field. addVenues and the remove methods change
 * that list without notifying, so callers must call notifyDataSetChanged afterwards.
 */
package io.loop.presentation.walkthrough;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import io.loop.R;
import io.loop.databinding.VenueFollowCardBinding;
import io.loop.domain.model.Venue;

import java.util.ArrayList;
import java.util.List;

public class VenueFollowAdapter extends ArrayAdapter<Venue> {

  private final LayoutInflater inflater;

  private List<Venue> venues;

  public VenueFollowAdapter(Context context, List<Venue> venues) {
    // getView inflates its own binding layout, so ArrayAdapter's resource id is left as -1.
    super(context, -1);

    this.venues = venues;
    inflater = LayoutInflater.from(context);
  }

  /**
   * Lazily replaces a null list, so addVenues still works when the adapter was built with null.
   */
  private void ensureVenues() {
    if (venues == null) {
      venues = new ArrayList<>();
    }
  }

  public int addVenues(List<Venue> venues) {
    ensureVenues();

    int index;
    int added = 0;

    // A venue already present, by equals, is replaced in place; only new ones are appended and
    // counted. For example, [A, B] plus [B, C] gives [A, B, C] with the new B, and the method
    // returns 1.
    for (Venue venue : venues) {
      index = this.venues.indexOf(venue);

      if (index == -1) {
        this.venues.add(venue);
        added++;
      } else {
        this.venues.set(index, venue);
      }
    }

    return added;
  }

  public void removeVenue(Venue venue) {
    if (venues == null || venues.isEmpty()) {
      return;
    }

    venues.remove(venue);
  }

  public void removeVenueAt(int position) {
    if (venues == null || venues.isEmpty()) {
      return;
    }

    venues.remove(position);
  }

  @Override
  public void clear() {
    super.clear();
    venues.clear();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    VenueFollowCardBinding binding;

    // Recycled rows carry their binding in the view tag, so a layout is inflated only when
    // convertView is null.
    if (convertView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.list_item_venue_follow_card, parent, false);

      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (VenueFollowCardBinding) convertView.getTag();
    }

    binding.setVenue(venues.get(position));
    binding.executePendingBindings();

    return convertView;
  }


  @Override
  public Venue getItem(int position) {
    return getVenue(position);
  }

  @Override
  public void remove(Venue venue) {
    removeVenue(venue);
  }

  public Venue getVenue(int position) {
    // Returns null for an empty list instead of throwing; an out-of-range position on a non-empty
    // list still throws.
    return venues.isEmpty() ? null : venues.get(position);
  }

  @Override
  public int getCount() {
    return venues.size();
  }
}
