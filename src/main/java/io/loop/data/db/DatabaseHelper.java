/*
 * Creates and migrates the app's SQLite schema of user, venue, pin, event and collection tables
 * through SQLiteOpenHelper. A fresh database runs onCreate with the full current schema, while an
 * existing one with a lower stored version runs onUpgrade, which applies each step that version
 * has not yet seen. Column names come from the tables package constants, except in the user table,
 * whose literal names must stay equal to those in UserColumns.
 */
package io.loop.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import io.loop.data.db.tables.CollectionColumns;
import io.loop.data.db.tables.EventColumns;
import io.loop.data.db.tables.PinColumns;
import io.loop.data.db.tables.VenueColumns;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Stored in the database file; raising it makes existing installs run onUpgrade with their old
     * number, while new installs go straight to onCreate. A new column therefore has to be added
     * both in onCreate and in an upgrade step.
     */
    private static final int CURRENT_VERSION = 2;

    public DatabaseHelper(Context context) {
        super(context, "current.db", null, CURRENT_VERSION);
    }

    @Override public void onCreate(SQLiteDatabase db) {
        // Enables foreign-key enforcement on this connection before the tables are built, so the
        // event table's reference to venue is checked here.
        db.execSQL("PRAGMA foreign_keys=ON");
        // The UNIQUE clause with ON CONFLICT REPLACE makes an insert with an existing serverid
        // delete the old row and insert the new one, so the row gets a fresh _id instead of the
        // insert failing; venue, event and collection use the same clause on their server ids.
        db.execSQL(
            "CREATE TABLE user(_id INTEGER NOT NULL PRIMARY KEY,"
                + "serverid TEXT NOT NULL,"
                + "email TEXT NOT NULL,"
                + "token TEXT NOT NULL,"
                + "username TEXT NOT NULL, "
                + "notifications_enabled INTEGER NOT NULL DEFAULT 0,"
                + "UNIQUE (serverid) ON CONFLICT REPLACE"
                + ");");

        db.execSQL("CREATE TABLE venue("
            + BaseColumns._ID
            + " INTEGER NOT NULL PRIMARY KEY,"
            + VenueColumns.VENUE_SERVER_ID
            + " TEXT NOT NULL,"
            + VenueColumns.VENUE_NAME
            + " TEXT NOT NULL,"
            + VenueColumns.VENUE_ADDRESS
            + " TEXT,"
            + VenueColumns.VENUE_DESCRIPTION
            + " TEXT,"
            + VenueColumns.VENUE_URL
            + " TEXT,"
            + VenueColumns.VENUE_EVENT_COUNT
            + " INTEGER,"
            + VenueColumns.VENUE_ICON
            + " TEXT,"
            + VenueColumns.VENUE_LATITUDE
            + " REAL,"
            + VenueColumns.VENUE_LONGITUDE
            + " REAL,"
            + VenueColumns.VENUE_BANNER_URL
            + " TEXT,"
            + VenueColumns.VENUE_PHONE
            + " TEXT,"
            + VenueColumns.VENUE_IS_FOLLOWED
            + " INTEGER NOT NULL DEFAULT 0, "
            + "UNIQUE "
            + "("
            + VenueColumns.VENUE_SERVER_ID
            + ")"
            + " ON CONFLICT REPLACE"
            + ");");

        // Unlike the other tables, pin has no unique constraint, so the same event_id and pin_name
        // pair can be stored more than once.
        db.execSQL("CREATE TABLE pin("
            + PinColumns._ID
            + " INTEGER NOT NULL PRIMARY KEY,"
            + PinColumns.EVENT_ID
            + " TEXT NOT NULL,"
            + PinColumns.NAME
            + " TEXT NOT NULL"
            + ");");

        // Each insert into event, including one that replaces a row with the same event_server_id,
        // fires the trigger below; when the count passes 100, say at 101 rows, the subquery sorts
        // by start_time descending, skips the 100 latest with OFFSET 100 and, since LIMIT -1 means
        // no limit, deletes the one remaining row, the earliest.
        db.execSQL(
            "CREATE TABLE event("
                + BaseColumns._ID
                + " INTEGER NOT NULL PRIMARY KEY,"
                + EventColumns.EVENT_SERVER_ID
                + " TEXT NOT NULL,"
                + EventColumns.EVENT_NAME
                + " TEXT NOT NULL,"
                + EventColumns.EVENT_DESCRIPTION
                + " TEXT NOT NULL,"
                + EventColumns.EVENT_PRICE
                + " TEXT,"
                + EventColumns.EVENT_LOCATION
                + " TEXT NOT NULL,"
                + EventColumns.EVENT_STARRED
                + " INTEGER NOT NULL DEFAULT 0,"
                + EventColumns.EVENT_STAR_COUNT
                + " INTEGER,"
                + EventColumns.EVENT_STAR_RANK
                + " INTEGER,"
                + EventColumns.EVENT_START_TIME
                + " INTEGER NOT NULL,"
                + EventColumns.EVENT_END_TIME
                + " INTEGER NOT NULL,"
                + EventColumns.EVENT_LATITUDE
                + " REAL,"
                + EventColumns.EVENT_LONGITUDE
                + " REAL,"
                + EventColumns.EVENT_SOURCE_ID
                + " TEXT,"
                + EventColumns.PAGE_URL
                + " TEXT,"
                + EventColumns.TICKETS_URL
                + " TEXT,"
                + EventColumns.IMAGE_COLUMN_NAME
                + " IMAGE"
                + ", FOREIGN KEY ("
                + EventColumns.EVENT_SOURCE_ID
                + ") REFERENCES venue(_id)"
                + ", UNIQUE ("
                + EventColumns.EVENT_SERVER_ID
                + ") ON CONFLICT REPLACE"
                + ");");
        // Keeps only the 100 latest events by start time
        db.execSQL("CREATE TRIGGER delete_events_if_exceed_limit"
            + " AFTER INSERT ON "
            + EventColumns.TABLE_NAME
            + " WHEN (select count(*) from event) > 100 BEGIN"
            + "    DELETE FROM "
            + EventColumns.TABLE_NAME
            + " WHERE "
            + BaseColumns._ID
            + " IN "
            + "    (SELECT "
            + BaseColumns._ID
            + " FROM "
            + EventColumns.TABLE_NAME
            + " ORDER BY "
            + EventColumns.EVENT_START_TIME
            + " DESC LIMIT -1 OFFSET 100);"
            + "END;");

        db.execSQL("CREATE TABLE collection("
            + CollectionColumns._ID
            + " INTEGER NOT NULL PRIMARY KEY,"
            + CollectionColumns.COLLECTION_ID
            + " TEXT NOT NULL,"
            + CollectionColumns.COLLECTION_NAME
            + " TEXT NOT NULL,"
            + "UNIQUE"
            + " ("
            + CollectionColumns.COLLECTION_ID
            + ")"
            + " ON CONFLICT REPLACE"
            + ");");
    }

    /**
     * Each step is guarded by the old version alone, so a database at version 1 runs
     * upgradeToVersion2 once and one already at 2 skips it; later steps go after it in ascending
     * order.
     */
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, String.format("Upgrade database from %d to %d version", oldVersion, newVersion));
        if (oldVersion < 2) {
            upgradeToVersion2(db);
        }
    }

    /**
     * Adds the columns that onCreate already defines for event and venue; ALTER TABLE ADD COLUMN
     * leaves existing rows holding NULL in them.
     */
    private void upgradeToVersion2(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE event ADD COLUMN page_url TEXT;");
        db.execSQL("ALTER TABLE event ADD COLUMN tickets_url TEXT;");

        db.execSQL("ALTER TABLE venue ADD COLUMN venue_latitude REAL;");
        db.execSQL("ALTER TABLE venue ADD COLUMN venue_longitude REAL;");
    }
}
