/*
 * Names the user table's columns and maps between its rows and the User model: FROM_CURSOR reads a
 * positioned cursor row into a User, and Builder collects ContentValues for writing one.
 * DatabaseHelper creates this table with literal column names, so each constant here must match
 * its string there.
 */
package io.loop.data.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import io.loop.data.db.CursorReader;
import io.loop.domain.model.User;
import rx.functions.Func1;

public abstract class UserColumns implements BaseColumns {

    /**
     * Because the table replaces on a duplicate serverid, writing a user with an existing server
     * id swaps out the stored row.
     */
    public static final String SERVER_USER_ID = "serverid";
    public static final String EMAIL = "email";
    public static final String TOKEN = "token";
    public static final String USERNAME = "username";
    public static final String NOTIFICATIONS_ENABLED = "notifications_enabled";

    public static final Func1<Cursor, User> FROM_CURSOR = UserColumns::fromCursor;

    static User fromCursor(Cursor cursor) {
        User user = new User();
        user.setId(CursorReader.readString(cursor, SERVER_USER_ID));
        user.setEmail(CursorReader.readString(cursor, EMAIL));
        user.setToken(CursorReader.readString(cursor, TOKEN));
        user.setUsername(CursorReader.readString(cursor, USERNAME));
        // Only 1 reads as enabled; the column defaults to 0 when a row is inserted without it.
        user.setNotificationsEnabled(CursorReader.readBoolean(cursor, NOTIFICATIONS_ENABLED));
        return user;
    }

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder setServerId(String serverId) {
            values.put(SERVER_USER_ID, serverId);
            return this;
        }

        public Builder setEmail(String email) {
            values.put(EMAIL, email);
            return this;
        }

        public Builder setToken(String token) {
            values.put(TOKEN, token);
            return this;
        }

        public Builder setUsername(String username) {
            values.put(USERNAME, username);
            return this;
        }

        public Builder setNotificationsEnabled(boolean notificationsEnabled) {
            values.put(NOTIFICATIONS_ENABLED, notificationsEnabled);
            return this;
        }

        /**
         * Returns the live ContentValues, not a copy.
         */
        public ContentValues build() {
            return values;
        }
    }
}
