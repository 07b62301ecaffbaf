/*
 * Drives the feed and star repositories taken from the app graph against the test server started
 * once for the class. Results are checked through the server's JSON API and through the memory and
 * disk caches the graph shares with those repositories. The feed test seeds each cache by hand, so
 * a one-item answer shows which layer replied. The star tests read each toggle as a list of
 * checked states: the local flip and, once the server answers, the state that follows. Every
 * Observable is run through AppHarness.run, and load and checks fail the test on any error.
 */
package io.loop.domain.repository;

import static io.loop.AppHarness.call;
import static io.loop.AppHarness.graph;
import static io.loop.AppHarness.run;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.loop.AppHarness;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.MyFeedSource;
import io.loop.domain.exception.NoMoreElementsException;
import io.loop.domain.model.EventVenue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.observers.TestSubscriber;

/** DataRepository and CheckableRepository rules, through the app graph's feed and star repositories. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryRulesTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void feedAsksMemoryThenDiskThenNetworkAndForcedFirstPageReplacesCaches() {
        // Two venues in this user's feed give the server two pages of three events, and the page
        // at offset 6 lies past the end.
        String token = AppHarness.signedIn("rules-feed@example.com");
        call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0001");
        call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0002");
        MyFeedSource feed = graph("myFeedSourceProvider");
        BoundedCache<String, EventVenue> memory = graph("smallEntityCacheProvider");
        LocalCache disk = graph("localCacheProvider");

        // Empty caches: the network answers and both caches keep its page.
        List<EventVenue> network = load(feed.loadFeedPage(0, 3, false));
        // The page keeps the server's order, which is not the order of the ids.
        assertEquals(asList("evt_0001", "evt_0006", "evt_0002"), ids(network));
        assertEquals(ids(network), ids(load(disk.queryAll("my_feed"))));

        // Memory answers before disk, disk before the network.
        memory.clear();
        memory.putAll(network.subList(1, 2));
        // Unpinning the my_feed events lets the next save leave evt_0002 as the only event the
        // disk lists under my_feed, as the later queryAll confirms.
        disk.unpinEvents("my_feed");
        disk.saveAll(network.subList(2, 3), "my_feed");
        // Each cache is seeded with a different single event, so the one-item answer names the
        // layer that replied. A cache hit is returned as it is, not filled up to the page size of
        // three.
        assertEquals(asList("evt_0006"), ids(load(feed.loadFeedPage(0, 3, false))));
        memory.clear();
        assertEquals(asList("evt_0002"), ids(load(feed.loadFeedPage(0, 3, false))));

        // Forced: the network only; a later page adds to the caches, a first page replaces them.
        assertEquals(asList("evt_0007", "evt_0003", "evt_0008"), ids(load(feed.loadFeedPage(3, 3, true))));
        // evt_0002, saved before, stays ahead of the offset-3 page, so a later page is appended to
        // the disk rather than replacing it.
        assertEquals(asList("evt_0002", "evt_0007", "evt_0003", "evt_0008"), ids(load(disk.queryAll("my_feed"))));
        call("POST", "/api/v1/myfeed/remove", token, "sourceid", "ven_0002");
        List<String> page = asList("evt_0001", "evt_0002", "evt_0003");
        // After ven_0002 leaves the feed the server's first page differs, and the forced load must
        // drop every cached event, evt_0007 and evt_0008 included.
        assertEquals(page, ids(load(feed.loadFeedPage(0, 3, true))));
        assertEquals(page, ids(load(disk.queryAll("my_feed"))));
        // Unforced, the same page now comes from the rebuilt caches.
        assertEquals(page, ids(load(feed.loadFeedPage(0, 3, false))));

        // Past the last event paging ends with NoMoreElementsException.
        assertTrue(run(feed.loadFeedPage(6, 3, true)).getOnErrorEvents().get(0) instanceof NoMoreElementsException);
    }

    @Test
    public void starFlipsFirstThenAsksServerAndRevertsOnError() {
        String token = AppHarness.signedIn("rules-star@example.com");
        EventItemSource stars = graph("eventItemSourceProvider");
        // The event to toggle is read from the local service's store, not from the server.
        EventVenue event = load(((LocalService) graph("localServiceProvider")).getItem("evt_0007"));

        // Each list holds the checked state at the local flip and then after the server's answer;
        // the server's starred list confirms the call was made.
        assertEquals(asList(true, true), checks(stars.toggleAttending(event)));
        assertEquals(asList("evt_0007"), starred(token));
        assertEquals(asList(false, false), checks(stars.toggleAttending(event)));
        assertTrue(starred(token).isEmpty());

        // The server doesn't know this id: the local flip is reverted, both ways.
        event.event.setId("evt_none");
        assertEquals(asList(true, false), checks(stars.toggleAttending(event)));
        // Marked checked by hand, the event tests the other direction: an unstar flip to false,
        // then back to true.
        event.setChecked(true);
        assertEquals(asList(false, true), checks(stars.toggleAttending(event)));
    }

    @Test
    public void toggleDuringCallQueuesOneFollowUpAndToggleBackCancelsIt() {
        String token = AppHarness.signedIn("rules-queue@example.com");
        EventItemSource stars = graph("eventItemSourceProvider");
        EventVenue event = load(((LocalService) graph("localServiceProvider")).getItem("evt_0008"));

        // A toggle while the star call is pending flips locally and queues the unstar call after it.
        Observable<EventVenue> star = stars.toggleAttending(event);
        // The second toggle emits a single item, its local flip, while its own call waits behind
        // the first.
        assertEquals(asList(false), checks(stars.toggleAttending(event)));
        // Read after the second flip, both of the first toggle's items show false, and the queued
        // unstar leaves the server's list empty.
        assertEquals(asList(false, false), checks(star));
        assertTrue(starred(token).isEmpty());

        // Toggling back again cancels the queued call.
        star = stars.toggleAttending(event);
        // Star, unstar, star: the third toggle cancels the unstar queued by the second, so the
        // event ends starred on the server.
        stars.toggleAttending(event);
        stars.toggleAttending(event);
        assertEquals(asList(true, true), checks(star));
        assertEquals(asList("evt_0008"), starred(token));
    }

    /**
     * Returns the first item only, so callers get one page or one event.
     */
    private static <T> T load(Observable<T> observable) {
        TestSubscriber<T> subscriber = run(observable);
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }

    /** The checked state of each item the toggle emits, read as it comes. */
    private static List<Boolean> checks(Observable<EventVenue> toggle) {
        // Mapping before the subscriber stores anything records each state as it is emitted, since
        // the same EventVenue read later would show only its last state.
        TestSubscriber<Boolean> subscriber = run(toggle.map(EventVenue::isChecked));
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents();
    }

    private static List<String> ids(List<EventVenue> events) {
        List<String> ids = new ArrayList<>();
        // Cache contents are compared by key, the same values the asserts list as event ids.
        events.forEach(event -> ids.add(event.getKey()));
        return ids;
    }

    private static List<String> starred(String token) {
        List<String> ids = new ArrayList<>();
        // Asks the server, not a cache, which events the token's user has starred.
        call("GET", "/api/v1/events/starred", token).getAsJsonArray("events")
                .forEach(event -> ids.add(event.getAsJsonObject().get("id").getAsString()));
        return ids;
    }
}
