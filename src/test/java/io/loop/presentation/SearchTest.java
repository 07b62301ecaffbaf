/*
 * Drives the Search tab of a freshly set-up MainActivity against the test server. The Events page
 * is found as a child fragment of the SearchFragment tab, and event names are read out of its
 * list's adapter. Each test signs in, opens the tab and waits for the first page of 24 names
 * before acting. The helpers return null or an empty list while the page or its view doesn't exist
 * yet, so polling through AppHarness.until can start at once.
 */
package io.loop.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonElement;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.event.search.SearchEventsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Search tab's Events page: all events (paged), a search, a search that matches nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void listsAllEvents() {
        String token = AppHarness.signedIn("search-all@example.com");
        MainActivity main = openSearch().get();

        List<String> expected = new ArrayList<>();
        // The expected names come straight from the server's first page of 24, in its order.
        for (JsonElement e : AppHarness.call("GET", "/api/v1/events?offset=0&limit=24", token)
                .getAsJsonArray("events")) {
            expected.add(e.getAsJsonObject().get("name").getAsString());
        }
        AppHarness.until(() -> shown(main).size() == 24);
        assertEquals(expected, shown(main));

        // Scrolling far past the end brings in the next page, for 30 names in all.
        list(main).scrollBy(0, 100000);
        AppHarness.until(() -> shown(main).size() == 30);
    }

    @Test
    public void searchListsMatchesAndClearingListsAllAgain() {
        AppHarness.signedIn("search-word@example.com");
        ActivityController<MainActivity> controller = openSearch();
        MainActivity main = controller.get();
        AppHarness.until(() -> shown(main).size() == 24);

        // A letter typed before the clear button's fade-in for the first one has run lets it end
        // shown all the same.
        CountDownLatch held = AppHarness.holdAppThreads();
        input(main).setText("w");
        // The second text arrives before the first one's handling has run on the main looper.
        input(main).setText("workshop");
        shadowOf(Looper.getMainLooper()).idle();
        // An alpha of exactly 1, with no tolerance, means the fade-in ran to its end.
        assertEquals(1f, main.findViewById(R.id.clear).getAlpha(), 0f);
        // A pause while the search waits for its answer cancels it; the resume asks again.
        controller.pause().resume();
        // Releasing the held threads lets the search asked again on resume get its answer.
        held.countDown();
        AppHarness.until(() -> shown(main).size() == 2);
        // The match ignores case: the typed word is lower case and the names are not.
        assertEquals(Arrays.asList("Sculpture Workshop", "Writing Workshop"), shown(main));

        // An empty query brings back the full first page.
        input(main).setText("");
        AppHarness.until(() -> shown(main).size() == 24);
    }

    @Test
    public void searchWithNoMatchShowsEmptyState() {
        AppHarness.signedIn("search-none@example.com");
        MainActivity main = openSearch().get();
        AppHarness.until(() -> shown(main).size() == 24);

        // The search pages turn all their state rows off (showsNoResults... return false), so the
        // empty state is an empty list once the answer has ended the loading state (5).
        input(main).setText("xylophone");
        AppHarness.until(() -> page(main).getLoadState() != 0 && page(main).getLoadState() != 5);
        // The adapter's full count is used, not shown(), so that no row of any kind may remain.
        assertEquals(0, list(main).getAdapter().getItemCount());
    }

    public static ActivityController<MainActivity> openSearch() {
        // Index 3 of the bottom bar is the Search tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((AHBottomNavigation) controller.get().findViewById(R.id.bottomBar)).setCurrentItem(3);
        return controller;
    }

    public static TextView input(MainActivity main) {
        return (TextView) main.findViewById(R.id.input);
    }

    /**
     * Only fragments that have a view count, both for the tab and for its page; returns null when
     * either has none yet.
     */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SearchFragment && tab.getView() != null) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child) && child.getView() != null) {
                        return type.cast(child);
                    }
                }
            }
        }
        return null;
    }

    private static SearchEventsFragment page(MainActivity main) {
        return page(main, SearchEventsFragment.class);
    }

    private static RecyclerView list(MainActivity main) {
        SearchEventsFragment page = page(main);
        // Null while the page isn't there, which shown treats as an empty list.
        return page == null ? null : (RecyclerView) page.getView().findViewById(R.id.list);
    }

    /** The names of the events the Events page lists, in order. */
    public static List<String> shown(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(main);
        if (list != null) {
            SelectableAdapter<?> adapter = (SelectableAdapter<?>) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Rows that are not events are skipped, so only event names count toward the sizes
                // the tests wait for.
                if (adapter.getItem(i) instanceof EventVenue) {
                    names.add(((EventVenue) adapter.getItem(i)).event.getName());
                }
            }
        }
        return names;
    }
}
