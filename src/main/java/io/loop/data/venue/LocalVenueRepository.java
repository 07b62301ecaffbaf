/*
 * Stores Venue rows in the "venue" table through a BriteDatabase, with SourceMapper converting
 * between rows and Venue objects. Queries are Rx Observables whose results pass through
 * ReadVenueFunc or ReadVenuesFunc, which call back into readVenue and readVenues.
 */
package io.loop.data.venue;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import io.loop.data.Logger;
import io.loop.data.mapping.SourceMapper;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.model.Venue;

import java.util.List;

import rx.Observable;

/**
 * {@link StorageCache} for retrieving venue data from the database.
 *
 */
public class LocalVenueRepository implements StorageCache {

    private final BriteDatabase database;
    private final SourceMapper venueMapper;

    public LocalVenueRepository(final BriteDatabase database, final SourceMapper venueMapper) {
        this.database = database;
        this.venueMapper = venueMapper;
    }

    @Override
    public void clear() {
        database.delete("venue", null, null);
    }

    @Override
    public Observable<List<Venue>> getAllItems() {
        // there is no paging here
        return database.createQuery("venue", "SELECT * FROM venue ORDER BY venue_server_id ASC")
                .map(ReadVenuesFunc.create(this))
                .first();
    }

    List readVenues(final SqlBrite.Query cursor) {
        return venueMapper.fromCursorList(cursor.run());
    }

    @Override
    public Observable<Venue> find(String venueId) {
        // As with getAllItems, only the first query result is emitted; a null id binds the text
        // "null".
        return database.createQuery("venue", "SELECT * FROM venue WHERE venue_server_id = ?",
                String.valueOf(venueId)).map(ReadVenueFunc.create(this)).first();
    }

    Venue readVenue(final SqlBrite.Query cursor) {
        return venueMapper.fromCursor(cursor.run());
    }

    @Override
    public void putAll(final List<Venue> venues) {
        // All inserts share one transaction, which commits only if markSuccessful is reached, so
        // an exception in the loop rolls the batch back when end() runs.
        BriteDatabase.Transaction transaction = database.newTransaction();
        long inserted = 0;

        try {
            for (Venue venue : venues) {
                long result = database.insert("venue", venueMapper.toContentValues(venue));
                // insert returns -1 for a failed row, so only non-negative results are counted;
                // three venues with one failure log "inserted 2 venues".
                inserted = result >= 0 ? ++inserted : inserted;
            }

            transaction.markSuccessful();
        } finally {
            Logger.log("inserted %d venues", inserted);
            transaction.end();
        }
    }

    @Override
    public Observable<Venue> put(final String venueId, final Venue venue) {
        // The given venue is emitted whether or not a matching row was updated.
        database.update("venue", venueMapper.toContentValues(venue),
                "venue_server_id = ?", new String[]{venueId});
        return Observable.just(venue);
    }

    @Override
    public Observable<Venue> remove(String venueId) {
        database.delete("venue", "venue_server_id = ?",
                String.valueOf(venueId));
        return null;
    }
}
