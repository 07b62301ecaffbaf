/*
 * Converts Venue objects to ContentValues and reads Venues back from cursors, as a single first
 * row or as a full list. Both read methods reject a null cursor with IllegalStateException. They
 * return null or an empty list when there are no rows, and close the cursor in a finally block.
 */
package io.loop.data.mapping;

import android.content.ContentValues;
import android.database.Cursor;

import io.loop.data.db.tables.VenueColumns;
import io.loop.domain.model.Venue;

import java.util.ArrayList;
import java.util.List;

public class SourceMapper {

  public ContentValues toContentValues(Venue venue) {
    return new VenueColumns.Builder()
        .setVenueServerId(venue.getId())
        .setVenueName(venue.getName())
        .setVenueDescription(venue.getDescription())
        .setVenueIcon(venue.getImage())
        .setBackground(venue.getBannerImage())
        .setVenueUrl(venue.getUrl())
        .setEventCount(venue.getEventCount())
        .setPhoneNumber(venue.getPhoneNumber())
        .setVenueAddress(venue.getAddress())
        .setFollowed(venue.isFollowed())
        .setVenueLatitude(venue.getLatitude())
        .setVenueLongitude(venue.getLongitude())
        .build();
  }

  public Venue fromCursor(Cursor cursor) {
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query collection");
    }

    try {
      // Rows after the first are ignored here.
      if (cursor.moveToFirst()) {
        return VenueColumns.FROM_CURSOR.call(cursor);
      } else {
        return null;
      }
    } finally {
      cursor.close();
    }
  }

  public List<Venue> fromCursorList(Cursor cursor) {
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query collection list");
    }

    List<Venue> venueList = new ArrayList<>();
    try {
      // For a cursor with three rows, moveToFirst plus two successful moveToNext calls add three
      // Venues, and the third moveToNext returns false and ends the loop.
      if (cursor.moveToFirst()) {
        do {
          venueList.add(VenueColumns.FROM_CURSOR.call(cursor));
        } while (cursor.moveToNext());
      }
    } finally {
      cursor.close();
    }
    return venueList;
  }
}
