/*
 * Names the collection table's columns and maps between its rows and EventCollection: FROM_CURSOR
 * reads the current cursor row into a model, and Builder collects values for an insert or update.
 */
package io.loop.data.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import io.loop.data.db.CursorReader;
import io.loop.domain.model.EventCollection;
import rx.functions.Func1;

public abstract class CollectionColumns implements BaseColumns {

    public static final String COLLECTION_ID = "serverid";
    public static final String COLLECTION_NAME = "name";

    /**
     * Exposes the package-private fromCursor as an RxJava function for mapping query results.
     */
    public static final Func1<Cursor, EventCollection> FROM_CURSOR = CollectionColumns::fromCursor;

    static EventCollection fromCursor(Cursor cursor) {
        EventCollection collection = new EventCollection();
        collection.setId(CursorReader.readString(cursor, COLLECTION_ID));
        collection.setName(CursorReader.readString(cursor, COLLECTION_NAME));
        return collection;
    }

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder setServerId(String serverId) {
            values.put(CollectionColumns.COLLECTION_ID, serverId);
            return this;
        }

        public Builder setName(String name) {
            values.put(CollectionColumns.COLLECTION_NAME, name);
            return this;
        }

        /**
         * Returns the builder's own ContentValues, so later setter calls on the builder also
         * change the returned values.
         */
        public ContentValues build() {
            return values;
        }
    }
}
