/*
 * Checks starring an event from My feed: the server's starred list, the star count on the row's
 * icon and the reminder alarm. It then checks unstarring on the Favorites tab with and without
 * Undo, and starring while offline. The private helpers find the laid-out row for EVENT in the
 * current tab's list and then read or tap its star. After each step the server's starred list is
 * read with the user's token.
 */
package io.loop.presentation.event.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;
import io.loop.presentation.binding.RecyclerListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Starring an event in My feed (with its reminder), then the Favorites tab: unstar with and without
 * Undo, and the empty state's way to Search.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * The one event both tests act on; following ven_0002 puts it in the feed, and the server
     * holds it as evt_0006.
     */
    private static final String EVENT = "A Midsummer Night's Dream";

    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void starShowsInFavoritesAndUnstarUndoes() {
        String token = AppHarness.signedIn("favorites@example.com");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.until(() -> AppHarness.shows(activity, EVENT));

        // The star icon is a TextView whose text is the star count, "0" before starring and "1"
        // after.
        assertEquals("0", starCount(activity));
        clickStar(activity);
        AppHarness.until(() -> starred(token).contains("evt_0006") && "1".equals(starCount(activity)));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Starring schedules an alarm whose pending intent carries the event id as EXTRA_EVENT_ID.
        AppHarness.until(() -> !alarms.getScheduledAlarms().isEmpty());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals("evt_0006", shadowOf(alarm.operation).getSavedIntent().getStringExtra("EXTRA_EVENT_ID"));

        // Tab index 2 is Favorites, where the starred event must appear.
        activity.selectTab(2);
        AppHarness.until(() -> AppHarness.shows(activity, EVENT));

        clickStar(activity);
        // Unstarring on Favorites removes the row at once and on the server while a snackbar
        // offers Undo, whose action restores the star both on screen and on the server.
        AppHarness.until(() -> AppHarness.shows(activity, "Undo") && !starred(token).contains("evt_0006"));
        assertFalse(AppHarness.shows(activity, EVENT));
        activity.findViewById(R.id.snackbar_action).performClick();
        AppHarness.until(() -> AppHarness.shows(activity, EVENT) && starred(token).contains("evt_0006"));

        clickStar(activity);
        // Unstarring without Undo also cancels the reminder, leaving no scheduled alarms, and the
        // empty state with its Explore events button appears.
        AppHarness.until(() -> !starred(token).contains("evt_0006") && alarms.getScheduledAlarms().isEmpty());
        assertFalse(AppHarness.shows(activity, EVENT));
        assertTrue(AppHarness.shows(activity, "No starred events yet"));
        AppHarness.find(activity.getWindow().getDecorView(), "Explore events").performClick();
        // Explore events switches the bottom bar to index 3, the Search tab.
        assertEquals(3, ((AHBottomNavigation) activity.findViewById(R.id.bottomBar)).getCurrentItem());
    }

    @Test
    public void offlineStarShowsNoInternetAndSendsNothing() {
        String token = AppHarness.signedIn("favorites-offline@example.com");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.until(() -> AppHarness.shows(activity, EVENT));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline star has been
        // tried.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        clickStar(activity);
        // The no-internet row (state 3) is listed below the events.
        AppHarness.until(() -> ((RecyclerListFragment<?>) activity.getCurrentFragment()).getLoadState() == 3);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The offline tap changed nothing: the count is still 0 and the server's starred list is
        // empty.
        assertEquals("0", starCount(activity));
        assertEquals("[]", starred(token));
    }

    /**
     * Looks only at the list's laid-out children, returns the first whose texts include EVENT, and
     * fails the test if there is none.
     */
    private static View row(MainActivity activity) {
        RecyclerView list = (RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains(EVENT)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + EVENT);
    }

    private static void clickStar(MainActivity activity) {
        row(activity).findViewById(R.id.favoriteIcon).performClick();
    }

    private static String starCount(MainActivity activity) {
        return ((TextView) row(activity).findViewById(R.id.favoriteIcon)).getText().toString();
    }

    /** The starred events the server holds for the user, as JSON. */
    private static String starred(String token) {
        return AppHarness.call("GET", "/api/v1/events/starred", token).getAsJsonArray("events").toString();
    }
}
