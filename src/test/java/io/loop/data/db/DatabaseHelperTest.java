package io.loop.data.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import io.loop.AppHarness;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The schema's trigger keeps the event table to the 100 latest events, as the app saves them, and a
 * stored event is found by its exact id.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void savingMoreThanHundredEventsKeepsTheLatestHundred() {
        Venue venue = new Venue();
        venue.setId("ven_db");
        venue.setName("Venue");
        List<EventVenue> events = new ArrayList<>();
        // Builds 101 events, hours 101 down to 1, newest first.
        for (int hour = 101; hour >= 1; hour--) {
            Event event = new Event();
            event.setId("evt_db_" + hour);
            event.setName("Event " + hour);
            event.setDescription("");
            event.setLocation("Venue");
            event.setSource("ven_db");
            // The two earliest events share a start time at the 100th place.
            event.setStartTime(Math.max(hour, 2) * 3600_000L);
            // Each event ends one millisecond after it starts.
            event.setEndTime(Math.max(hour, 2) * 3600_000L + 1);
            events.add(new EventVenue(event, venue));
        }
        // Both come from the running app's graph, so the test reads the same database the cache
        // writes.
        LocalCache local = AppHarness.graph("localCacheProvider");
        SQLiteOpenHelper helper = AppHarness.graph("sqliteHelperProvider");

        // Saved newest first, so the trigger must drop by start time, not by insertion order, and
        // only one of the two events that tie for the last place.
        local.saveAll(events, "db");
        assertEquals("100 2", countAndEarliest(helper));
        // Saving a kept event again replaces its row and pushes none out.
        local.putAll(events.subList(0, 1));
        assertEquals("100 2", countAndEarliest(helper));
        // evt_db_100 is stored before evt_db_10 and holds its id.
        assertEquals("evt_db_10", AppHarness.run(local.find("evt_db_10")).getOnNextEvents().get(0).event.getId());
    }

    /**
     * Returns both values as one string so each check is a single assertion.
     */
    private static String countAndEarliest(SQLiteOpenHelper helper) {
        try (Cursor cursor = helper.getReadableDatabase()
                .rawQuery("SELECT count(*), min(start_time) / 3600000 FROM event", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0) + " " + cursor.getLong(1);
        }
    }
}
