/*
 * Opens event details from a My feed row and checks its texts, its map marker and starring from
 * its toolbar. It then checks that the starred event shows under Favorites. A second test starts
 * the details screen for an id the server lacks and expects an error toast. Server state is set
 * and read through the harness with the user's token.
 */
package io.loop.presentation.event.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Event details opened from a My feed row, starred there; an id the server doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void opensFromFeedAndStarShowsInFavorites() {
        String token = AppHarness.signedIn("details@example.com");
        // Following ven_0001 puts its events, Swing Dance Social among them, into the feed.
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppHarness.until(() -> AppHarness.shows(main, "Swing Dance Social"));

        View row = AppHarness.find(main.getWindow().getDecorView(), "Swing Dance Social");
        // Climbs from the text view to the list row holding it, which is the view that takes the
        // click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        EventDetailsActivity details = AppHarness.follow(main, EventDetailsActivity.class);
        // The main screen is paused and stopped while details is in front, and restarted after
        // details finishes.
        controller.pause().stop();
        AppHarness.until(() -> AppHarness.shows(details, "Swing Dance Social"));
        assertTrue(AppHarness.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList(
                "A beginners' lesson followed by a social dance.", "Blue Door Jazz Club",
                "https://bluedoor.example/events/evt_0002", "$10")));
        GoogleMap map = ((SupportMapFragment) details.getSupportFragmentManager()
                .findFragmentById(R.id.mapContainer)).map;
        // The test waits for the first marker before reading its position, which is checked to
        // within 1e-9.
        AppHarness.until(() -> !map.markers.isEmpty());
        assertEquals(40.7128, map.markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(-74.006, map.markers.get(0).getPosition().longitude, 1e-9);

        Menu menu = ((Toolbar) details.findViewById(R.id.toolbar)).getMenu();
        // The star action is taken as the toolbar menu item with id Menu.FIRST.
        menu.performIdentifierAction(Menu.FIRST, 0);
        AppHarness.until(() -> starred(token).contains("evt_0002"));
        // The exact array shows that evt_0002 is the only starred event.
        assertEquals("[\"evt_0002\"]", starred(token));

        details.finish();
        controller.restart().start().resume();
        // Tab index 2 is Favorites, which must list the starred event and not Late Night Jazz Jam,
        // another event of the same venue that was not starred.
        main.selectTab(2);
        AppHarness.until(() -> AppHarness.shows(main, "Swing Dance Social")
                && !AppHarness.shows(main, "Late Night Jazz Jam"));
    }

    @Test
    public void unknownEventShowsLoadError() {
        AppHarness.signedIn("details-unknown@example.com");

        // createIntent builds the details intent for evt_9999, an id the server does not hold.
        Robolectric.buildActivity(EventDetailsActivity.class, EventDetailsActivity.createIntent(
                RuntimeEnvironment.getApplication(), "evt_9999")).setup();

        AppHarness.until(() -> "Could not load the event".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The ids of the events the server holds as starred by the user, as JSON. */
    private static String starred(String token) {
        // Only each event's id is kept, so the result compares as a plain JSON array of ids.
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        AppHarness.call("GET", "/api/v1/events/starred", token).getAsJsonArray("events")
                .forEach(e -> ids.add(e.getAsJsonObject().get("id")));
        return ids.toString();
    }
}
