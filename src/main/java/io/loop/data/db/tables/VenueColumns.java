/*
 * Names the venue table's columns and converts between its rows and the Venue model. fromCursor
 * reads one positioned row by column name into a Venue, and Builder gathers ContentValues under
 * the same names for writing. DatabaseHelper builds the venue table from these constants and adds
 * the latitude and longitude columns to databases upgraded from version 1.
 */
package io.loop.data.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import io.loop.data.db.CursorReader;
import io.loop.domain.model.Venue;
import rx.functions.Func1;

public abstract class VenueColumns implements BaseColumns {

    /**
     * Unique in the table with replace-on-conflict, so inserting a venue whose server id is
     * already stored replaces that row and gives it a new _id.
     */
    public static final String VENUE_SERVER_ID = "venue_server_id";
    public static final String VENUE_NAME = "venue_name";
    public static final String VENUE_ADDRESS = "venue_address";
    public static final String VENUE_DESCRIPTION = "venue_description";
    public static final String VENUE_URL = "venue_url";
    public static final String VENUE_EVENT_COUNT = "event_count";
    public static final String VENUE_ICON = "venue_icon";
    public static final String VENUE_LATITUDE = "venue_latitude";
    public static final String VENUE_LONGITUDE = "venue_longitude";
    /**
     * The banner image is stored under the column name background, which Builder writes through
     * setBackground and fromCursor reads into the venue's banner image.
     */
    public static final String VENUE_BANNER_URL = "background";
    public static final String VENUE_PHONE = "phone_number";
    public static final String VENUE_IS_FOLLOWED = "is_followed";

    /**
     * Wraps fromCursor as an RxJava function for mapping venue query rows.
     */
    public static Func1<Cursor, Venue> FROM_CURSOR = VenueColumns::fromCursor;

    /**
     * Every column read here must be in the cursor's projection or getColumnIndexOrThrow throws;
     * the local _id is skipped and the server id becomes the venue's id.
     */
    static Venue fromCursor(Cursor cursor) {
        Venue venue = new Venue();
        venue.setId(CursorReader.readString(cursor, VENUE_SERVER_ID));
        venue.setName(CursorReader.readString(cursor, VENUE_NAME));
        venue.setAddress(CursorReader.readString(cursor, VENUE_ADDRESS));
        venue.setDescription(CursorReader.readString(cursor, VENUE_DESCRIPTION));
        venue.setImage(CursorReader.readString(cursor, VENUE_ICON));
        venue.setBannerImage(CursorReader.readString(cursor, VENUE_BANNER_URL));
        venue.setUrl(CursorReader.readString(cursor, VENUE_URL));
        venue.setPhoneNumber(CursorReader.readString(cursor, VENUE_PHONE));
        venue.setEventCount(CursorReader.readInt(cursor, VENUE_EVENT_COUNT));
        // Only a stored 1 reads as followed; setFollowed writes a Boolean that SQLite stores as 1
        // or 0, and the column defaults to 0.
        venue.setFollowed(CursorReader.readBoolean(cursor, VENUE_IS_FOLLOWED));
        venue.setLatitude(CursorReader.readDouble(cursor, VENUE_LATITUDE));
        venue.setLongitude(CursorReader.readDouble(cursor, VENUE_LONGITUDE));
        return venue;
    }

    /**
     * Only set keys are written; server id and name are NOT NULL in the table, so an insert
     * without either fails.
     */
    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder setVenueServerId(String venueServerId) {
            values.put(VENUE_SERVER_ID, venueServerId);
            return this;
        }

        public Builder setVenueName(String venueName) {
            values.put(VENUE_NAME, venueName);
            return this;
        }

        public Builder setVenueAddress(String venueAddress) {
            values.put(VENUE_ADDRESS, venueAddress);
            return this;
        }

        public Builder setVenueDescription(String venueDescription) {
            values.put(VENUE_DESCRIPTION, venueDescription);
            return this;
        }

        public Builder setVenueUrl(String venueUrl) {
            values.put(VENUE_URL, venueUrl);
            return this;
        }

        public Builder setEventCount(int eventCount) {
            values.put(VENUE_EVENT_COUNT, eventCount);
            return this;
        }

        public Builder setVenueIcon(String venueIcon) {
            values.put(VENUE_ICON, venueIcon);
            return this;
        }

        public Builder setBackground(String background) {
            values.put(VENUE_BANNER_URL, background);
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            values.put(VENUE_PHONE, phoneNumber);
            return this;
        }

        public Builder setFollowed(boolean isFollowed) {
            values.put(VENUE_IS_FOLLOWED, isFollowed);
            return this;
        }

        public Builder setVenueLatitude(double venueLatitude) {
            values.put(VENUE_LATITUDE, venueLatitude);
            return this;
        }

        public Builder setVenueLongitude(double venueLongitude) {
            values.put(VENUE_LONGITUDE, venueLongitude);
            return this;
        }

        public ContentValues build() {
            return values;
        }
    }
}
