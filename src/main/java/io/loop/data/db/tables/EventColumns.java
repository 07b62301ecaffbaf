/*
 * Names the event table's columns and converts between its rows and the Event model. fromCursor
 * reads one positioned cursor row into an Event by column name, and Builder gathers ContentValues
 * keyed by the same constants for writing. DatabaseHelper builds the table from these constants,
 * so renaming one changes both the schema for new installs and the keys used here, while existing
 * databases keep the old column name.
 */
package io.loop.data.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import io.loop.data.db.CursorReader;
import io.loop.domain.model.Event;
import rx.functions.Func1;

public abstract class EventColumns implements BaseColumns {

    public static final String TABLE_NAME = "event";
    public static final String EVENT_SERVER_ID = "event_server_id";
    public static final String EVENT_NAME = "event_name";
    public static final String EVENT_DESCRIPTION = "event_description";
    public static final String EVENT_PRICE = "price";
    public static final String EVENT_LOCATION = "location";
    public static final String EVENT_STARRED = "starred";
    public static final String EVENT_STAR_COUNT = "star_count";
    public static final String EVENT_STAR_RANK = "star_rank";
    public static final String EVENT_START_TIME = "start_time";
    public static final String EVENT_END_TIME = "end_time";
    public static final String EVENT_LATITUDE = "latitude";
    public static final String EVENT_LONGITUDE = "longitude";
    /**
     * Stored as column venue_id, the one the schema's foreign key ties to venue; Builder fills it
     * via setVenueId and fromCursor reads it into the event's source.
     */
    public static final String EVENT_SOURCE_ID = "venue_id";
    public static final String PAGE_URL = "page_url";
    public static final String TICKETS_URL = "tickets_url";
    public static final String IMAGE_COLUMN_NAME = "image";

    /**
     * Wraps fromCursor as an RxJava function so callers outside the package can map cursor rows.
     */
    public static final Func1<Cursor, Event> FROM_CURSOR = EventColumns::fromCursor;

    /**
     * The cursor must sit on a row and its projection must include every column read here,
     * otherwise getColumnIndexOrThrow throws; the local _id is not read, and the server id becomes
     * the event's id.
     */
    static Event fromCursor(Cursor cursor) {
        Event event = new Event();
        event.setId(CursorReader.readString(cursor, EVENT_SERVER_ID));
        event.setName(CursorReader.readString(cursor, EVENT_NAME));
        event.setDescription(CursorReader.readString(cursor, EVENT_DESCRIPTION));
        event.setLocation(CursorReader.readString(cursor, EVENT_LOCATION));
        event.setPrice(CursorReader.readString(cursor, EVENT_PRICE));
        // Only a stored 1 counts as starred; Builder.setStarred writes a Boolean that SQLite
        // stores as 1 or 0.
        event.setStarred(CursorReader.readBoolean(cursor, EVENT_STARRED));
        event.setStarCount(CursorReader.readInt(cursor, EVENT_STAR_COUNT));
        event.setStarRank(CursorReader.readInt(cursor, EVENT_STAR_RANK));
        event.setStartTime(CursorReader.readLong(cursor, EVENT_START_TIME));
        event.setEndTime(CursorReader.readLong(cursor, EVENT_END_TIME));
        event.setLatitude(CursorReader.readDouble(cursor, EVENT_LATITUDE));
        event.setLongitude(CursorReader.readDouble(cursor, EVENT_LONGITUDE));
        event.setSource(CursorReader.readString(cursor, EVENT_SOURCE_ID));
        event.setImage(CursorReader.readString(cursor, IMAGE_COLUMN_NAME));
        event.setPageUrl(CursorReader.readString(cursor, PAGE_URL));
        event.setTickets(CursorReader.readString(cursor, TICKETS_URL));
        return event;
    }

    /**
     * Only keys whose setters are called appear in the values, so an insert leaves other columns
     * to their defaults or NULL; the table requires server id, name, description, location, start
     * and end time, so an insert missing any of them fails.
     */
    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder setEventServerId(String eventServerId) {
            values.put(EVENT_SERVER_ID, eventServerId);
            return this;
        }

        public Builder setEventName(String eventName) {
            values.put(EVENT_NAME, eventName);
            return this;
        }

        public Builder setEventDescription(String eventDescription) {
            values.put(EVENT_DESCRIPTION, eventDescription);
            return this;
        }

        public Builder setLocation(String location) {
            values.put(EVENT_LOCATION, location);
            return this;
        }

        public Builder setPrice(String price) {
            values.put(EVENT_PRICE, price);
            return this;
        }

        public Builder setStarred(boolean value) {
            values.put(EVENT_STARRED, value);
            return this;
        }

        public Builder setStarCount(int starCount) {
            values.put(EVENT_STAR_COUNT, starCount);
            return this;
        }

        public Builder setStarRank(int starRank) {
            values.put(EVENT_STAR_RANK, starRank);
            return this;
        }

        public Builder setStartTime(long startTime) {
            values.put(EVENT_START_TIME, startTime);
            return this;
        }

        public Builder setEndTime(long endTime) {
            values.put(EVENT_END_TIME, endTime);
            return this;
        }

        public Builder setLatitude(double latitude) {
            values.put(EVENT_LATITUDE, latitude);
            return this;
        }

        public Builder setLongitude(double longitude) {
            values.put(EVENT_LONGITUDE, longitude);
            return this;
        }

        public Builder setVenueId(String venueId) {
            values.put(EVENT_SOURCE_ID, venueId);
            return this;
        }

        public Builder setImage(String image) {
            values.put(IMAGE_COLUMN_NAME, image);
            return this;
        }

        public Builder setPageUrl(String pageUrl) {
            values.put(PAGE_URL, pageUrl);
            return this;
        }

        public Builder setTicketsUrl(String ticketsUrl) {
            values.put(TICKETS_URL, ticketsUrl);
            return this;
        }

        /**
         * Returns the builder's own ContentValues rather than a copy, so a builder reused after
         * build keeps the previous row's keys and also alters the values already returned.
         */
        public ContentValues build() {
            return values;
        }
    }
}
