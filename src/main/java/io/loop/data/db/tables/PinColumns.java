/*
 * Names the pin table's event and name columns and builds ContentValues for inserting a pin; no
 * cursor mapper is defined here.
 */
package io.loop.data.db.tables;

import android.content.ContentValues;
import android.provider.BaseColumns;

public abstract class PinColumns implements BaseColumns {

    public static final String EVENT_ID = "event_id";
    public static final String NAME = "pin_name";

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder setEventId(String eventId) {
            values.put(EVENT_ID, eventId);
            return this;
        }

        public Builder setPinName(String pinName) {
            values.put(NAME, pinName);
            return this;
        }

        /**
         * Hands back the builder's own ContentValues, not a copy.
         */
        public ContentValues build() {
            return values;
        }
    }
}
