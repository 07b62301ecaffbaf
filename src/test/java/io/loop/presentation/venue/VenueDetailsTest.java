/*
 * Checks the venue details screen. It is opened from a My feed row or built directly from a venue
 * id. Its About tab must show text and a map marker, and its Events tab must show that venue's
 * events. Following and unfollowing must reach the server, and no network gives a toast.
 * Recreating the screen must put the marker back, and an unknown id must give an error toast.
 * fragment finds a tab's fragment by type among the activity's fragments, and followed reads the
 * server's My feed.
 */
package io.loop.presentation.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;
import io.loop.presentation.event.venue.VenueEventsFragment;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Venue details opened from a My feed row: About and Events tabs, follow and unfollow; an unknown id. */
@RunWith(RobolectricTestRunner.class)
public class VenueDetailsTest {
    /**
     * Starts the harness server once before the tests run.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void opensFromFeedShowsTabsAndFollows() {
        String token = AppHarness.signedIn("venue@example.com");
        // Following ven_0002 puts Old Mill Theatre in My feed and makes the details screen start
        // as Followed.
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0002");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppHarness.until(() -> AppHarness.shows(main, "Old Mill Theatre"));

        View row = AppHarness.find(main.getWindow().getDecorView(), "Old Mill Theatre");
        // Walks up from the label to the direct child of the RecyclerView, so the icon lookup
        // stays inside that one row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.venueIcon).performClick();
        VenueDetailsActivity venue = AppHarness.follow(main, VenueDetailsActivity.class);
        // The main screen is paused and stopped, as it would be behind the details screen.
        controller.pause().stop();
        AppHarness.until(() -> AppHarness.shows(venue, "Plays, musicals and stand-up in a converted mill."));

        VenueAboutViewModel about = fragment(venue, VenueAboutViewModel.class);
        // The About tab must show the website, the phone number and the address of the venue.
        assertTrue(AppHarness.texts(about.getView()).containsAll(Arrays.asList(
                "https://oldmill.example", "+1 555 0102", "3 Mill Lane")));
        SupportMapFragment map = (SupportMapFragment) about.getChildFragmentManager().findFragmentById(R.id.mapContainer);
        AppHarness.until(() -> !map.map.markers.isEmpty());
        LatLng marker = map.map.markers.get(0).getPosition();
        // Both coordinates must match within a tolerance of 1e-9.
        assertEquals(40.7306, marker.latitude, 1e-9);
        assertEquals(-73.9866, marker.longitude, 1e-9);

        TabLayout tabs = (TabLayout) venue.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // The Events tab's fragment may not exist until its tab is selected, so the null check
        // comes before reading its texts.
        AppHarness.until(() -> fragment(venue, VenueEventsFragment.class) != null
                && AppHarness.texts(fragment(venue, VenueEventsFragment.class).getView()).contains("A Midsummer Night's Dream"));
        // An event from another venue must not appear on this venue's tab.
        assertFalse(AppHarness.texts(fragment(venue, VenueEventsFragment.class).getView()).contains("Late Night Jazz Jam"));

        assertTrue(AppHarness.shows(venue, "Followed"));
        View follow = AppHarness.find(venue.getWindow().getDecorView(), "Followed");
        follow.performClick();
        // Both the label and the server must change before the next click.
        AppHarness.until(() -> AppHarness.shows(venue, "Follow") && !followed(token));
        follow.performClick();
        AppHarness.until(() -> AppHarness.shows(venue, "Followed") && followed(token));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        follow.performClick();
        // The toast is checked right after the click with no wait, and the server must still show
        // the venue as followed.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(followed(token));
    }

    @Test
    public void recreatedScreenShowsTheMarkerOnItsRestoredMap() {
        AppHarness.signedIn("venue-recreate@example.com");
        // The screen is built straight from an intent with EXTRA_VENUE_ID, without going through
        // My feed.
        ActivityController<VenueDetailsActivity> screen = Robolectric.buildActivity(VenueDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueDetailsActivity.class)
                        .putExtra("EXTRA_VENUE_ID", "ven_0002")).setup();
        AppHarness.until(() -> marked(screen.get()));

        // recreate tears the activity down and builds it again, so the restored map fragment must
        // get its marker once more.
        screen.recreate();
        AppHarness.until(() -> marked(screen.get()));
    }

    /** Whether the venue's map shows a marker. */
    private static boolean marked(VenueDetailsActivity activity) {
        VenueAboutViewModel about = fragment(activity, VenueAboutViewModel.class);
        // Either fragment can be missing while the screen is being rebuilt, which makes this
        // return false instead of throwing.
        SupportMapFragment map = about == null ? null
                : (SupportMapFragment) about.getChildFragmentManager().findFragmentById(R.id.mapContainer);
        return map != null && !map.map.markers.isEmpty();
    }

    @Test
    public void unknownVenueShowsLoadError() {
        AppHarness.signedIn("venue-unknown@example.com");

        // ven_9999 is an id the server does not know.
        Robolectric.buildActivity(VenueDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VenueDetailsActivity.class).putExtra("EXTRA_VENUE_ID", "ven_9999")).setup();

        AppHarness.until(() -> "Venue not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the first fragment of the given type, or null if there is none.
     */
    private static <T extends Fragment> T fragment(VenueDetailsActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Whether the server holds ven_0002 among the user's followed venues. */
    private static boolean followed(String token) {
        // The quotes make the match exact in the JSON text, so an id such as ven_00021 would not
        // count as ven_0002.
        return AppHarness.call("GET", "/api/v1/myfeed", token).toString().contains("\"ven_0002\"");
    }
}
