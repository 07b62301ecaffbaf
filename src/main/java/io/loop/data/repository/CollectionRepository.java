/*
 * Caches collections in the collection table of a SQLBrite database and converts rows through
 * CollectionMapper in both directions. Reads build a query and map the cursor back through this
 * repository's mapList or mapItem, using small Func1 adapters. Each read takes only the first
 * emission, so it yields one result and does not follow later table changes. Writes go straight to
 * the database.
 */
package io.loop.data.repository;

import android.content.ContentValues;

import java.util.List;

import rx.Observable;

import io.loop.data.mapping.CollectionMapper;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.model.EventCollection;

public class CollectionRepository implements RemoteCache {

    private final CollectionMapper mapper;
    private final com.squareup.sqlbrite.BriteDatabase database;

    public CollectionRepository(com.squareup.sqlbrite.BriteDatabase database, CollectionMapper mapper) {
        this.database = database;
        this.mapper = mapper;
    }

    @Override
    public void clear() {
        // A null where clause deletes every row in the table.
        database.delete("collection", null, null);
    }

    @Override
    public Observable<List<EventCollection>> fetchAll() {
        return database.createQuery("collection", "SELECT * FROM collection ORDER BY serverid ASC")
                .map(CursorListMapper.of(this))
                .first();
    }

    /**
     * Runs the query and hands the cursor to the mapper; CursorListMapper calls this for each
     * emission.
     */
    List mapList(com.squareup.sqlbrite.SqlBrite.Query query) {
        return mapper.fromCursorList(query.run());
    }

    public Observable<EventCollection> find(String id) {
        return database.createQuery("collection", "SELECT * FROM collection WHERE serverid = ?", String.valueOf(id))
                .map(CursorItemMapper.of(this))
                .first();
    }

    /**
     * Called from CursorItemMapper for the find query.
     */
    EventCollection mapItem(com.squareup.sqlbrite.SqlBrite.Query query) {
        return mapper.fromCursor(query.run());
    }

    @Override
    public void putAll(List<EventCollection> items) {
        // Inserts share one transaction: the end() in finally commits only if markSuccessful() marked success, so
        // any exception rolls back the whole batch.
        com.squareup.sqlbrite.BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            for (EventCollection item : items) {
                ContentValues values = mapper.toContentValues(item);
                database.insert("collection", values);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<EventCollection> put(String id, EventCollection item) {
        ContentValues values = mapper.toContentValues(item);
        // Updates only rows whose serverid matches; if none matches, nothing is written, yet the
        // given item is still emitted.
        database.update("collection", values, "serverid = ?", new String[] {id});
        return Observable.just(item);
    }

    public Observable<EventCollection> remove(String id) {
        // Deletes every row whose serverid equals the id.
        database.delete("collection", "serverid = ?", String.valueOf(id));
        return null;
    }
}
