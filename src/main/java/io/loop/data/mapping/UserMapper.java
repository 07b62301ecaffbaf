/*
 * Maps a User to ContentValues for storage and reads one User back from the first row of a cursor.
 */
package io.loop.data.mapping;

import android.content.ContentValues;
import android.database.Cursor;

import io.loop.data.db.tables.UserColumns;
import io.loop.domain.model.User;

public class UserMapper {

  public ContentValues toContentValues(User user) {
    return new UserColumns.Builder()
        .setServerId(user.getId())
        .setEmail(user.getEmail())
        .setToken(user.getToken())
        .setUsername(user.getUsername())
        .setNotificationsEnabled(user.isNotificationsEnabled())
        .build();
  }

  public User fromCursor(Cursor cursor) {
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query user");
    }

    try {
      // No rows yields null, so callers must check for a missing user, and the cursor is closed
      // either way.
      if (cursor.moveToFirst()) {
        return UserColumns.FROM_CURSOR.call(cursor);
      } else {
        return null;
      }
    } finally {
      cursor.close();
    }
  }
}
