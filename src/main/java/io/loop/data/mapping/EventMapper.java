/*
 * Converts Event objects to ContentValues and turns cursor rows into EventVenue pairs. Each pair
 * holds an Event and a Venue read from the same row, so one query result serves both readers. The
 * read methods close the cursor they are given.
 */
package io.loop.data.mapping;

import android.content.ContentValues;
import android.database.Cursor;

import io.loop.data.db.tables.EventColumns;
import io.loop.data.db.tables.VenueColumns;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;

import java.util.ArrayList;
import java.util.List;

public class EventMapper {

  public ContentValues toContentValues(Event event) {
    return new EventColumns.Builder()
        .setEventServerId(event.getId())
        .setEventName(event.getName())
        .setEventDescription(event.getDescription())
        .setLocation(event.getLocation())
        .setPrice(event.getPrice())
        .setStarred(event.isStarred())
        .setStarCount(event.getStarCount())
        .setStarRank(event.getStarRank())
        .setStartTime(event.getStartTime())
        .setEndTime(event.getEndTime())
        .setLatitude(event.getLatitude())
        .setLongitude(event.getLongitude())
        .setVenueId(event.getSource())
        .setImage(event.getImage())
        .setTicketsUrl(event.getTickets())
        .setPageUrl(event.getPageUrl())
        .build();
  }

  public EventVenue fromCursor(Cursor cursor) {
    // A null cursor is reported as IllegalStateException rather than returned as null, so a null
    // result from this method only signals that there were no rows.
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query event");
    }

    try {
      // Only the first row is read, and a cursor with no rows returns null. The cursor is closed
      // in every case, including when a reader throws.
      if (cursor.moveToFirst()) {
        Event event = EventColumns.FROM_CURSOR.call(cursor);
        Venue venue = VenueColumns.FROM_CURSOR.call(cursor);
        return new EventVenue(event, venue);
      } else {
        return null;
      }
    } finally {
      cursor.close();
    }
  }

  public List<EventVenue> fromCursorList(Cursor cursor) {
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query event list");
    }

    List<EventVenue> eventVenueList = new ArrayList<>();
    try {
      // Each row becomes one EventVenue. An empty cursor gives an empty list, never null.
      if (cursor.moveToFirst()) {
        do {
          Event event = EventColumns.FROM_CURSOR.call(cursor);
          Venue venue = VenueColumns.FROM_CURSOR.call(cursor);
          eventVenueList.add(new EventVenue(event, venue));
        } while (cursor.moveToNext());
      }
    } finally {
      cursor.close();
    }
    return eventVenueList;
  }
}
