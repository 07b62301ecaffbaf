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

    @Override
    public Observable deleteByServerId(Object id) {
        return deleteByServerId((String) id);
    }

    @Override
    public Observable getByServerId(Object id) {
        return getByServerId((String) id);
    }

    public CollectionRepository(com.squareup.sqlbrite.BriteDatabase database, CollectionMapper mapper) {
        this.database = database;
        this.mapper = mapper;
    }

    @Override
    public void clear() {
        // Null where and args delete every row in the table.
        database.b("collection", null, null);
    }

    @Override
    public Observable<List<EventCollection>> fetchAll() {
        // Rows come back ordered by serverid ascending, compared as text.
        return database.a("collection", "SELECT * FROM collection ORDER BY serverid ASC")
                .f(CursorListMapper.of(this))
                .e();
    }

    List mapList(com.squareup.sqlbrite.SqlBrite.Query query) {
        return mapper.fromCursorList(query.a());
    }

    public Observable<EventCollection> getByServerId(String id) {
        return database.a("collection", "SELECT * FROM collection WHERE serverid = ?", String.valueOf(id))
                .f(CursorItemMapper.of(this))
                .e();
    }

    EventCollection mapItem(com.squareup.sqlbrite.SqlBrite.Query query) {
        return mapper.fromCursor(query.a());
    }

    @Override
    public void putAll(List<EventCollection> items) {
        // Inserts share one transaction: the b() in finally commits only if a() marked success, so
        // any exception rolls back the whole batch.
        com.squareup.sqlbrite.BriteDatabase.Transaction transaction = database.c();
        try {
            for (EventCollection item : items) {
                ContentValues values = mapper.toContentValues(item);
                database.a("collection", values);
            }
            transaction.a();
        } finally {
            transaction.b();
        }
    }

    @Override
    public Observable<EventCollection> put(String id, EventCollection item) {
        ContentValues values = mapper.toContentValues(item);
        // Updates only the row whose serverid matches; when no row matches nothing changes, yet
        // item is still emitted.
        database.a("collection", values, "serverid = ?", new String[] {id});
        return Observable.a(item);
    }

    public Observable<EventCollection> deleteByServerId(String id) {
        database.b("collection", "serverid = ?", String.valueOf(id));
        // Returns null, not an observable, so callers must not subscribe to the result.
        return null;
    }
}
