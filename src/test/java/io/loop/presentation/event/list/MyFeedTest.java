/*
 * Tests the event list on My feed against the harness server. It covers following venues, the
 * order and first row of the events, paging on scroll, refreshing after unfollowing, and the empty
 * feed's venue suggestions. The private helpers read the current tab's RecyclerView and its
 * EventListAdapter items, so checks compare adapter data and not only what is drawn. One test also
 * stars two rows and pauses the screen before the answers come back.
 */
package io.loop.presentation.event.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.MainActivity;
import io.loop.presentation.event.EventListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My feed, the tab MainActivity opens on: the followed venues' events, paged and refreshed, or venues
 * to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFeedTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void listsEventsOfFollowedVenues() {
        String token = AppHarness.signedIn("feed@example.com");
        // Following ven_0002 and ven_0003 gives 10 events, listed below in the order the list
        // holds them.
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0002");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0003");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        AppHarness.until(() -> events(activity).size() == 10);
        assertEquals(Arrays.asList("A Midsummer Night's Dream", "Sea and Light Photography",
                "Stand-up Comedy Hour", "Artist Talk: Painting Water", "The Little Mermaid Musical",
                "Sculpture Workshop", "Improv Theatre Night", "Print Fair", "Chekhov Reading",
                "Night at the Gallery"), events(activity));
        // The first row's first two texts are the venue's name followed by its address.
        assertEquals(Arrays.asList("Old Mill Theatre", "3 Mill Lane"),
                AppHarness.texts(list(activity).getChildAt(0)).subList(0, 2));

        // Two stars in a row, then the screen pauses before the first one's answer, which then
        // finds no view to show it in.
        String first = ((EventListAdapter) list(activity).getAdapter()).getItem(1).event.getId();
        list(activity).getChildAt(1).findViewById(R.id.favoriteIcon).performClick();
        list(activity).getChildAt(0).findViewById(R.id.favoriteIcon).performClick();
        controller.pause();
        // The test waits until the server holds the first star, then settle(500) gives the
        // remaining answer time to arrive while the screen is paused.
        AppHarness.until(() -> AppHarness.call("GET", "/api/v1/events/starred", token).toString().contains(first));
        AppHarness.settle(500);
    }

    @Test
    public void emptyFeedOffersVenuesAndReloadsOnFollow() {
        String token = AppHarness.signedIn("feed-empty@example.com");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A new user follows nothing, so the feed offers venues to follow, Blue Door Jazz Club
        // among them, and holds no events.
        AppHarness.until(() -> AppHarness.shows(activity, "Blue Door Jazz Club"));
        assertTrue(events(activity).isEmpty());
        // The first view with the text Follow is tapped, and the server check below shows it
        // followed ven_0001, whose 5 events start with Late Night Jazz Jam.
        AppHarness.find(activity.getWindow().getDecorView(), "Follow").performClick();
        AppHarness.until(() -> events(activity).size() == 5);
        assertEquals("Late Night Jazz Jam", events(activity).get(0));
        assertTrue(AppHarness.call("GET", "/api/v1/myfeed", token).toString().contains("ven_0001"));
    }

    @Test
    public void pagesOnScrollAndRefreshDropsUnfollowedFeed() {
        String token = AppHarness.signedIn("feed-pages@example.com");
        for (int i = 1; i <= 6; i++) {
            AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_000" + i);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Six venues give 30 events, the first page holds 24 of them, and the remaining six must
        // come from the next page.
        AppHarness.until(() -> events(activity).size() == 24);

        List<Integer> inserted = new ArrayList<>();
        list(activity).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        // A single large scroll reaches the end of the list and leads to the next page being
        // requested.
        list(activity).scrollBy(0, 100000);
        AppHarness.until(() -> events(activity).size() == 30);
        // The next page is told to the list where it was appended.
        assertEquals(Arrays.asList(24), inserted);
        assertEquals("Cup Final Screening", events(activity).get(29));

        // Unfollowing every venue on the server makes the refreshed first page empty, which brings
        // back the venue suggestions with No thanks.
        for (int i = 1; i <= 6; i++) {
            AppHarness.call("POST", "/api/v1/myfeed/remove", token, "sourceid", "ven_000" + i);
        }
        ((EventListFragment) activity.getCurrentFragment()).onRefresh();
        AppHarness.until(() -> events(activity).isEmpty() && AppHarness.shows(activity, "No thanks"));
        // The stored feed was dropped with the empty first page, so a plain reload finds nothing.
        controller.pause().resume();
        AppHarness.until(() -> AppHarness.shows(activity, "No thanks"));
        assertTrue(events(activity).isEmpty());
    }

    private static RecyclerView list(MainActivity activity) {
        return (RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.list);
    }

    /** The names of the events the feed's list holds, in order. */
    private static List<String> events(MainActivity activity) {
        // Positions whose item is null are skipped, so only event items are named and counted.
        EventListAdapter adapter = (EventListAdapter) list(activity).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            EventVenue item = adapter.getItem(i);
            if (item != null) {
                names.add(item.event.getName());
            }
        }
        return names;
    }
}
