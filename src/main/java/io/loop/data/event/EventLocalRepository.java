/*
 * Stores events and pin labels in a SQLite database through SqlBrite and reads them back, joined
 * with venue rows, as event and venue pairs. Each read builds a query, maps it with a small mapper
 * class that calls back into toEvents, toPinnedEvents, toEvent or toStarredEvents to run the
 * cursor through EventMapper, and keeps only the first emission. Writes go straight to the
 * database; saveAll also forwards venues to a separate venue cache, and put notifies the event
 * listener.
 */
package io.loop.data.event;

import android.text.TextUtils;

import io.loop.data.Logger;
import io.loop.data.mapping.EventMapper;
import io.loop.data.db.tables.PinColumns;
import io.loop.domain.EventListener;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Local data store for event items.
 */
public class EventLocalRepository implements LocalCache {

    private final com.squareup.sqlbrite.BriteDatabase database;
    private final EventMapper eventMapper;
    private final io.loop.domain.EventListener eventListener;
    private final StorageCache venueCache;

    public EventLocalRepository(com.squareup.sqlbrite.BriteDatabase database, EventMapper eventMapper,
            EventListener eventListener, StorageCache venueCache) {
        this.database = database;
        this.eventMapper = eventMapper;
        this.eventListener = eventListener;
        this.venueCache = venueCache;
    }

    @Override public void clear() {
        // A null where clause removes every event row, but pin and venue rows stay in place.
        database.delete("event", null, null);
    }

    @Override public Observable<List<EventVenue>> queryAll(String pinName) {
        // A null or empty pin name reads every event with its venue. Otherwise the pin join keeps
        // only events whose pin name contains pinName as a substring, so "fav" matches both "fav"
        // and "myfavs". first() stops after the initial result instead of re-emitting on later
        // changes to the event table.
        return TextUtils.isEmpty(pinName) ?
                database.createQuery("event",
                        "SELECT * FROM event INNER JOIN venue ON event.venue_id = venue.venue_server_id ORDER BY event.start_time ASC")
                        .doOnError(ErrorLogger.getInstance())
                        .map(LocalEventsMapper.create(this))
                        .first() :
                database.createQuery("event",
                        "SELECT * FROM event INNER JOIN venue ON event.venue_id = venue.venue_server_id INNER JOIN pin ON event.event_server_id = pin.event_id WHERE pin.pin_name LIKE '%' || ? || '%' ORDER BY event.start_time ASC",
                        pinName)
                        .doOnError(ErrorPrinter.getInstance())
                        .map(PinnedEventsMapper.create(this, pinName))
                        .first();
    }

    List toEvents(com.squareup.sqlbrite.SqlBrite.Query c) {
        return eventMapper.fromCursorList(c.run());
    }

    List toPinnedEvents(String pinName, com.squareup.sqlbrite.SqlBrite.Query c) {
        List events = eventMapper.fromCursorList(c.run());
        Logger.info("Pin: " + pinName + " contains " + events.size() + " items");
        return events;
    }

    /**
     * Deletes matching pin rows and emits how many were removed. The pin
     * name is matched as a substring, so one name can clear several pins.
     */
    @Override public Observable<Integer> unpinEvents(@NotNull String name) {
        // Observable.just evaluates its argument at once, so the delete runs when this method is
        // called, not on subscription. An empty or null name gives an error and leaves the table
        // untouched.
        return TextUtils.isEmpty(name) ?
            Observable.error(new IllegalArgumentException("Cannot unpin events with pin name: " + name)) :
            Observable.just(database.delete("pin", "pin_name LIKE '%' || ? || '%'", name));
    }

    /**
     * The inner join means only events that have a matching venue row can be found.
     */
    @Override public Observable<EventVenue> find(String id) {
        return database.createQuery("event",
                "SELECT * FROM event INNER JOIN venue ON event.venue_id = venue.venue_server_id WHERE event.event_server_id = ?",
                String.valueOf(id))
                .map(EventByIdMapper.create(this))
                .first();
    }

    EventVenue toEvent(com.squareup.sqlbrite.SqlBrite.Query c) {
        return eventMapper.fromCursor(c.run());
    }

    @Override public void putAll(List<EventVenue> items) {
        saveAll(items, null);
    }

    @Override public void saveAll(List<EventVenue> items, String pinName) {
        // All event and pin inserts share one transaction. markSuccessful before end commits them.
        // An exception skips markSuccessful, so end rolls every insert back, and the exception
        // leaves the method before the venue cache is touched.
        com.squareup.sqlbrite.BriteDatabase.Transaction transaction = database.newTransaction();
        List<Venue> venues = new ArrayList<Venue>();
        try {
            for (EventVenue item : items) {
                venues.add(item.venue);
                database.insert("event", eventMapper.toContentValues(item.event));
                // Pin rows are written only when a pin name is given, so putAll, which passes
                // null, stores events without pins.
                if(!TextUtils.isEmpty(pinName)) {
                    database.insert("pin", new PinColumns.Builder()
                            .setPinName(pinName)
                            .setEventId(item.event.getId())
                            .build());
                }
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        // Runs after the transaction has ended, outside it; an empty item list skips the venue
        // cache call.
        if(!venues.isEmpty()) {
            venueCache.putAll(venues);
        }
    }

    @Override public Observable<EventVenue> put(String id, EventVenue item) {
        // Updates the row whose event_server_id equals id, then notifies the listener and emits
        // the item whether or not a row matched.
        database.update("event", eventMapper.toContentValues(item.event), "event_server_id = ?", new String[] { id });
        eventListener.onEventSelected(item);
        return Observable.just(item);
    }

    @Override public Observable<EventVenue> remove(String id) {
        database.delete("event", "event_server_id = ?", String.valueOf(id));
        return null;
    }

    @Override public Observable<List<EventVenue>> getStarredEvents() {
        // The LEFT JOIN keeps starred events that have no venue row, unlike the inner joins in
        // queryAll and find.
        return database.createQuery(
                "event",
                "SELECT * FROM event LEFT JOIN venue ON event.venue_id = venue.venue_server_id WHERE starred = 1 ORDER BY event.start_time ASC")
            .map(StarredEventsMapper.create(this))
            .first();
    }

    List toStarredEvents(com.squareup.sqlbrite.SqlBrite.Query c) {
        return eventMapper.fromCursorList(c.run());
    }

}
