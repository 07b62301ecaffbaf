/*
 * Opens a collection's details from its row on the Collections tab, then checks deleting the
 * collection and loading more events by scrolling. Both tests set up the collection on the server
 * with the shared helpers and then wait on what the screen shows. The delete test hands the
 * details' result back to the main screen by hand, since Robolectric does not deliver activity
 * results on its own.
 */
package io.loop.presentation.collection.details;

import static io.loop.presentation.collection.list.CollectionListTest.collection;
import static io.loop.presentation.collection.list.CollectionListTest.openCollectionsTab;
import static io.loop.presentation.collection.list.CollectionListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.google.gson.JsonArray;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A collection's details screen: its events, page by page, and deleting the collection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CollectionDetailsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void deleteRemovesTheRowAndTheServersCollection() {
        String token = AppHarness.signedIn("details-delete@example.com");
        collection(token);
        ActivityController<MainActivity> main = openCollectionsTab(token);
        View decor = main.get().getWindow().getDecorView();
        AppHarness.until(() -> AppHarness.find(decor, "Jazz") != null);
        row(AppHarness.find(decor, "Jazz")).findViewById(R.id.seeAllButton).performClick();
        // The intent is peeked before follow so that the same intent can be passed to
        // receiveResult later, which matches it to the request the main screen made.
        Intent started = shadowOf(main.get()).peekNextStartedActivityForResult().intent;
        CollectionDetailsActivity details = AppHarness.follow(main.get(), CollectionDetailsActivity.class);
        AppHarness.until(() -> AppHarness.shows(details, "Jazz"));

        Menu menu = ((Toolbar) details.findViewById(R.id.title).getParent()).getMenu();
        // Delete is taken as the menu's second item by position, so reordering the menu changes
        // which action this runs.
        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);

        AppHarness.until(details::isFinishing);
        // The details screen must finish with RESULT_OK; that result is then passed to the main
        // screen, whose Jazz row and See all button must go.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(main.get()).receiveResult(started, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        AppHarness.until(() -> AppHarness.find(decor, "Jazz") == null);
        assertNull(AppHarness.find(decor, "See all"));
        // The server must hold no collections afterwards.
        assertEquals(0, AppHarness.call("GET", "/api/v1/collections", token).getAsJsonArray("collections").size());
    }

    @Test
    public void scrollingLoadsTheNextPageOfEvents() {
        String token = AppHarness.signedIn("details-pages@example.com");
        String id = collection(token);
        for (int i = 1; i <= 6; i++) {
            // For i from 1 to 6 this gives ven_0001 to ven_0006; the concatenation yields four
            // digits only while i stays at 9 or below.
            AppHarness.call("POST", "/api/v1/source_collections", token, "collectionid", id, "sourceid", "ven_000" + i);
        }
        JsonArray events = AppHarness.call("GET", "/api/v1/collections/" + id + "/events", token).getAsJsonArray("events");
        // Six venues give 30 events, and the last one, at index 29, appears only once later pages
        // have loaded.
        assertEquals(30, events.size());
        String last = events.get(29).getAsJsonObject().get("name").getAsString();
        ActivityController<MainActivity> main = openCollectionsTab(token);
        View decor = main.get().getWindow().getDecorView();
        AppHarness.until(() -> AppHarness.find(decor, "Jazz") != null);
        row(AppHarness.find(decor, "Jazz")).findViewById(R.id.seeAllButton).performClick();
        CollectionDetailsActivity details = AppHarness.follow(main.get(), CollectionDetailsActivity.class);
        AppHarness.until(() -> AppHarness.shows(details, events.get(0).getAsJsonObject().get("name").getAsString()));
        RecyclerView list = (RecyclerView) details.findViewById(R.id.list);

        // Each poll scrolls another 10000 pixels, so further pages keep being requested until the
        // last event is shown.
        AppHarness.until(() -> {
            list.scrollBy(0, 10000);
            return AppHarness.shows(details, last);
        });
    }
}
