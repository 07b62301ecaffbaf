/*
 * Exercises the Venues page of the Search tab: the full list matches the server, a pull to refresh
 * reloads follow states, and a query narrows the list and carries over to the events page.
 * Following from a row updates the server and My feed. openVenues reaches the page through
 * SearchTest.openSearch, and the list is read back through its VenueAdapter. Server state is read
 * back by name from the API. The last step checks that answers arriving after the screen pauses
 * are absorbed without error.
 */
package io.loop.presentation.venue;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.presentation.MainActivity;
import io.loop.presentation.SearchTest;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.event.list.EventListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Search tab's Venues page: all venues (pull to refresh), a venue search, follow from the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchVenuesTest {
    /**
     * Starts the harness server once for the class.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void listsVenues() {
        String token = AppHarness.signedIn("venues-all@example.com");
        MainActivity main = openVenues().get();

        // The expected names come from the server in its own order, so the list must keep that
        // order and not sort.
        List<String> expected = names(AppHarness.call("GET", "/api/v1/sources?offset=0&limit=50", token)
                .getAsJsonArray("sources"));
        // The test waits on the size first, then compares the contents, so a half-filled list is
        // never compared.
        AppHarness.until(() -> shown(main).size() == expected.size());
        assertEquals(expected, shown(main));

        // Pull to refresh takes the list from the server again.
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0003");
        // onRefresh is called on the page directly, in place of a swipe gesture.
        SearchTest.page(main, SearchVenuesFragment.class).onRefresh();
        // ven_0003 was just followed, so the reloaded row for Harbour Gallery must be marked
        // followed while the order stays the same.
        AppHarness.until(() -> venue(main, expected.indexOf("Harbour Gallery")).isFollowed());
        assertEquals(expected, shown(main));
    }

    @Test
    public void searchNarrowsTheList() {
        AppHarness.signedIn("venues-search@example.com");
        MainActivity main = openVenues().get();
        // The unfiltered page shows six venues.
        AppHarness.until(() -> shown(main).size() == 6);

        // The query gallery narrows the six venues down to the single Harbour Gallery.
        SearchTest.input(main).setText("gallery");
        AppHarness.until(() -> shown(main).size() == 1);
        assertEquals(Arrays.asList("Harbour Gallery"), shown(main));

        // Tapping the only remaining row opens its details screen.
        row(main, 0).performClick();
        VenueDetailsActivity details = AppHarness.follow(main, VenueDetailsActivity.class);
        AppHarness.until(() -> AppHarness.shows(details, "Harbour Gallery"));

        TabLayout tabs = (TabLayout) main.findViewById(R.id.searchTabLayout);
        // Going back to the first tab must apply the same query to events, leaving only Night at
        // the Gallery.
        tabs.getTabAt(0).select();
        AppHarness.until(() -> SearchTest.shown(main).equals(Arrays.asList("Night at the Gallery")));
    }

    @Test
    public void followFromListShowsOnServerAndInMyFeedThenUnfollows() {
        String token = AppHarness.signedIn("venues-follow@example.com");
        ActivityController<MainActivity> controller = openVenues();
        MainActivity main = controller.get();
        AppHarness.until(() -> shown(main).size() == 6);
        // The row index is found by name, so it does not depend on a fixed order.
        int row = shown(main).indexOf("Old Mill Theatre");

        followButton(main, row).performClick();
        AppHarness.until(() -> myFeed(token).equals(Arrays.asList("Old Mill Theatre")));
        // The button text changes to Followed only after the server answers, which is checked
        // after the wait.
        assertEquals("Followed", followButton(main, row).getText().toString());

        main.selectTab(0);
        // Tab 0 is My feed, and it must now list an event whose venue is ven_0002.
        AppHarness.until(() -> feed(main).contains("ven_0002"));

        // Returning to tab 3 brings back the Venues page, where the same row now unfollows.
        main.selectTab(3);
        followButton(main, row).performClick();
        AppHarness.until(() -> myFeed(token).isEmpty());
        assertEquals("Follow", followButton(main, row).getText().toString());

        // Two follows in a row, then the screen pauses before the first one's answer, which then
        // finds no view to show it in.
        TextView first = followButton(main, row);
        TextView second = followButton(main, 0);
        first.performClick();
        second.performClick();
        controller.pause();
        // Only the server state is awaited, because the paused screen is expected not to update.
        AppHarness.until(() -> myFeed(token).contains("Old Mill Theatre"));
        // The test gives the late answers time to arrive. It passes as long as handling them with
        // the screen paused throws nothing.
        AppHarness.settle(500);
    }

    private static ActivityController<MainActivity> openVenues() {
        ActivityController<MainActivity> controller = SearchTest.openSearch();
        TabLayout tabs = (TabLayout) controller.get().findViewById(R.id.searchTabLayout);
        // The tab at index 1 exists only once both tabs are added, so the test waits for the count
        // before selecting it.
        AppHarness.until(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        return controller;
    }

    /** The row shown at the position, once laid out. */
    private static View row(MainActivity main, int position) {
        // findViewHolderForAdapterPosition returns null until that position is laid out, so the
        // test waits for it before reading the view.
        AppHarness.until(() -> list(main).findViewHolderForAdapterPosition(position) != null);
        return list(main).findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView followButton(MainActivity main, int row) {
        return (TextView) row(main, row).findViewById(R.id.followButton);
    }

    private static List<String> myFeed(String token) {
        return names(AppHarness.call("GET", "/api/v1/myfeed", token).getAsJsonArray("sources"));
    }

    /**
     * Collects the name field of each JSON object, keeping the input order.
     */
    private static List<String> names(Iterable<JsonElement> items) {
        List<String> names = new ArrayList<>();
        for (JsonElement item : items) {
            names.add(item.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static RecyclerView list(MainActivity main) {
        SearchVenuesFragment page = SearchTest.page(main, SearchVenuesFragment.class);
        // Returns null while the page fragment is absent, and the callers check for that.
        return page == null ? null : (RecyclerView) page.getView().findViewById(R.id.list);
    }

    private static Venue venue(MainActivity main, int row) {
        return ((VenueAdapter) list(main).getAdapter()).getItem(row);
    }

    /** The names of the venues the Venues page lists, in order. */
    private static List<String> shown(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(main);
        // A null list gives an empty result, and positions whose item is null are skipped.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            if (venue(main, i) != null) {
                names.add(venue(main, i).getName());
            }
        }
        return names;
    }

    /** The venue ids of the events My feed lists. */
    private static List<String> feed(MainActivity main) {
        // Collects from every EventListFragment that has a view, and counts only EventVenue items.
        // Other item types in the adapter are skipped.
        List<String> ids = new ArrayList<>();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof EventListFragment && tab.getView() != null) {
                SelectableAdapter<?> adapter = (SelectableAdapter<?>)
                        ((RecyclerView) tab.getView().findViewById(R.id.list)).getAdapter();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) instanceof EventVenue) {
                        ids.add(((EventVenue) adapter.getItem(i)).venue.getId());
                    }
                }
            }
        }
        return ids;
    }
}
