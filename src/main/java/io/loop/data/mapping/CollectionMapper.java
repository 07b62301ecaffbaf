/*
 * Converts EventCollection objects to ContentValues for storage and reads them back from query
 * cursors, either the first row or every row. Each read method takes over the cursor it is given
 * and closes it before returning.
 */
package io.loop.data.mapping;

import android.content.ContentValues;
import android.database.Cursor;

import io.loop.data.db.tables.CollectionColumns;
import io.loop.domain.model.EventCollection;

import java.util.ArrayList;
import java.util.List;

public class CollectionMapper {

  public ContentValues toContentValues(EventCollection collection) {
    return new CollectionColumns.Builder()
        .setServerId(collection.getId())
        .setName(collection.getName())
        .build();
  }

  public EventCollection fromCursor(Cursor cursor) {
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query collection");
    }

    try {
      // An empty cursor yields null instead of throwing, and the finally block closes the cursor
      // on both paths.
      if (cursor.moveToFirst()) {
        return CollectionColumns.FROM_CURSOR.call(cursor);
      } else {
        return null;
      }
    } finally {
      cursor.close();
    }
  }

  public List<EventCollection> fromCursorList(Cursor cursor) {
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query collection list");
    }

    List<EventCollection> collectionList = new ArrayList<>();
    try {
      // The do/while reads the row moved to above, then advances until moveToNext returns false,
      // so an empty cursor gives an empty list.
      if (cursor.moveToFirst()) {
        do {
          collectionList.add(CollectionColumns.FROM_CURSOR.call(cursor));
        } while (cursor.moveToNext());
      }
    } finally {
      cursor.close();
    }
    return collectionList;
  }
}
