/*
 * Tests the screen for picking a collection's venues, driving it through the app's activities
 * against the harness's server. Each change is checked by reading the server's collections
 * endpoints with the signed-in token. The first test reaches the screen from the empty row's Add
 * venues button, picks two venues, closes the screen and checks the events in the row and in the
 * details. The second reaches it from the details' edit menu and covers search, removing a member
 * and clearing the search. Opening the tab, creating collections and finding rows come from
 * CollectionListTest, and the two static helpers here read the server's answers.
 */
package io.loop.presentation.collection.collection_venues;

import static io.loop.presentation.collection.list.CollectionListTest.collection;
import static io.loop.presentation.collection.list.CollectionListTest.create;
import static io.loop.presentation.collection.list.CollectionListTest.openCollectionsTab;
import static io.loop.presentation.collection.list.CollectionListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;
import io.loop.presentation.collection.details.CollectionDetailsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Editing a collection's venues: from the empty card and from the details' edit button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class EditCollectionTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void addingTwoVenuesShowsTheirEventsInTheRowAndTheDetails() {
        String token = AppHarness.signedIn("edit-add@example.com");
        ActivityController<MainActivity> main = openCollectionsTab(token);
        View decor = main.get().getWindow().getDecorView();
        create(main.get(), "Jazz");
        AppHarness.until(() -> AppHarness.find(decor, "Add venues") != null);
        // The new user has only the collection just created, so the first entry of the server's
        // list is its id.
        String id = AppHarness.call("GET", "/api/v1/collections", token).getAsJsonArray("collections")
                .get(0).getAsJsonObject().get("id").getAsString();

        AppHarness.find(decor, "Add venues").performClick();
        // The main screen is paused and stopped while the venues screen covers it, and restarted
        // once that screen has closed.
        main.pause().stop();
        EditCollectionActivity edit = AppHarness.follow(main.get(), EditCollectionActivity.class);
        View sheet = edit.getWindow().getDecorView();
        // Old Mill Theatre showing means the venue list has loaded before any row is tapped.
        AppHarness.until(() -> AppHarness.find(sheet, "Old Mill Theatre") != null);
        row(AppHarness.find(sheet, "Blue Door Jazz Club")).performClick();
        // Each tap is waited on through the server's source count, 1 after the first venue and 2
        // after the second, so the next tap is not made before the previous request is answered.
        AppHarness.until(() -> sources(token, id).size() == 1);
        row(AppHarness.find(sheet, "Old Mill Theatre")).performClick();
        AppHarness.until(() -> sources(token, id).size() == 2);
        edit.findViewById(R.id.close).performClick();
        // Idling the main looper for a second lets the work started by the close click run before
        // the screen is checked as finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(edit.isFinishing());
        main.restart().resume();

        List<String> events = names(AppHarness.call("GET", "/api/v1/collections/" + id + "/events", token)
                .getAsJsonArray("events"));
        // The two venues give 10 events on the server, and the row and details are checked against
        // these names rather than fixed ones.
        assertEquals(10, events.size());
        AppHarness.until(() -> AppHarness.find(row(AppHarness.find(decor, "Jazz")), events.get(0)) != null);
        View row = row(AppHarness.find(decor, "Jazz"));
        // Once the collection has venues, its row shows events in place of the Add venues button.
        assertNull(AppHarness.find(row, "Add venues"));
        row.findViewById(R.id.seeAllButton).performClick();
        CollectionDetailsActivity details = AppHarness.follow(main.get(), CollectionDetailsActivity.class);
        AppHarness.until(() -> AppHarness.shows(details, events.get(0)) && AppHarness.shows(details, events.get(1)));
    }

    @Test
    public void searchNarrowsTheVenuesTogglesAMemberOffAndClearingRestoresThem() {
        String token = AppHarness.signedIn("edit-search@example.com");
        // Jazz is set up on the server with ven_0001 already a source, so the sheet opens with one
        // member.
        String id = collection(token);
        AppHarness.call("POST", "/api/v1/source_collections", token, "collectionid", id, "sourceid", "ven_0001");
        ActivityController<MainActivity> main = openCollectionsTab(token);
        View decor = main.get().getWindow().getDecorView();
        AppHarness.until(() -> AppHarness.find(decor, "Jazz") != null);
        row(AppHarness.find(decor, "Jazz")).findViewById(R.id.seeAllButton).performClick();
        CollectionDetailsActivity details = AppHarness.follow(main.get(), CollectionDetailsActivity.class);
        Menu menu = ((Toolbar) details.findViewById(R.id.title).getParent()).getMenu();
        // The edit item is found by its id in the details' toolbar menu, that toolbar being the
        // parent of the title view.
        menu.performIdentifierAction(R.id.edit, 0);
        // Building the activity from the intent the details screen started gives a controller, so
        // the sheet's lifecycle can be driven below.
        ActivityController<EditCollectionActivity> screen = Robolectric.buildActivity(
                EditCollectionActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        EditCollectionActivity edit = screen.get();
        View sheet = edit.getWindow().getDecorView();
        AppHarness.until(() -> AppHarness.find(sheet, "Old Mill Theatre") != null);
        EditText input = (EditText) edit.findViewById(R.id.input);
        // The sheet is left and shown again before the rest, which still reaches the server.
        screen.pause().stop().restart().resume();

        input.setText("Jazz");
        AppHarness.until(() -> AppHarness.find(sheet, "Old Mill Theatre") == null
                && AppHarness.find(sheet, "Blue Door Jazz Club") != null);
        // The search for Jazz must leave out City Library Hall as well as Old Mill Theatre.
        assertFalse(AppHarness.texts(sheet).contains("City Library Hall"));
        row(AppHarness.find(sheet, "Blue Door Jazz Club")).performClick();
        // Tapping the one member's row toggles it off, so the server's source count falls from 1
        // to 0.
        AppHarness.until(() -> sources(token, id).size() == 0);

        // The observer is registered only after the search, so it records just the insertions
        // caused by clearing it, each written as start+count.
        List<String> inserted = new java.util.ArrayList<>();
        ((RecyclerView) edit.findViewById(R.id.list)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        inserted.add(positionStart + "+" + itemCount);
                    }
                });
        // Clearing the search must bring back the full venue list, shown here by Old Mill Theatre
        // and City Library Hall both returning.
        input.setText("");
        AppHarness.until(() -> AppHarness.find(sheet, "Old Mill Theatre") != null
                && AppHarness.find(sheet, "City Library Hall") != null);
        // The reloaded venues are told to the list where they were put, at its start.
        assertEquals("0+6", inserted.get(inserted.size() - 1));
    }

    /**
     * Reads the collection's sources from the server; the tests compare its size with the number
     * of venues picked.
     */
    static JsonArray sources(String token, String id) {
        return AppHarness.call("GET", "/api/v1/collections/" + id + "/sources", token).getAsJsonArray("sources");
    }

    /**
     * Collects the name field of each event object, keeping the array's order so that index 0 is
     * the first event listed.
     */
    static List<String> names(JsonArray array) {
        List<String> names = new java.util.ArrayList<>();
        array.forEach(e -> names.add(e.getAsJsonObject().get("name").getAsString()));
        return names;
    }
}
