/*
 * Tests the Collections tab and supplies static helpers that the other collection tests import.
 * The helpers open the tab, create a collection through the dialog or directly on the server, and
 * find the list row around a view. Each test signs in a new user, opens the tab and acts through
 * the UI. It then reads the server's collections list with the same token to check what was
 * stored.
 */
package io.loop.presentation.collection.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonArray;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Collections tab: its rows, pull to refresh, and creating a collection from the action button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CollectionListTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** Starts the app, opens the Collections tab and waits for the server's first weekly pick. */
    public static ActivityController<MainActivity> openCollectionsTab(String token) {
        // setup brings the activity to resumed, and index 1 of the bottom bar is the Collections
        // tab.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((AHBottomNavigation) main.get().findViewById(R.id.bottomBar)).setCurrentItem(1);
        // The pick's name is read from the server so the wait does not rest on fixed data, and
        // seeing it on screen marks the tab as loaded.
        String pick = AppHarness.call("GET", "/api/v1/events/current", token).getAsJsonArray("events")
                .get(0).getAsJsonObject().get("name").getAsString();
        AppHarness.until(() -> AppHarness.shows(main.get(), pick));
        return main;
    }

    /** Taps the action button and types the name into the create dialog, then taps Create. */
    public static Dialog create(MainActivity activity, String name) {
        activity.findViewById(R.id.addCollection).performClick();
        // Taking the latest dialog relies on the button click having shown the dialog at once; the
        // dialog is returned so callers can check whether it stayed open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.collectionName)).setText(name);
        dialog.findViewById(R.id.createCollection).performClick();
        return dialog;
    }

    /** A collection named Jazz made on the server; returns its id. */
    public static String collection(String token) {
        // The POST answer holds a collections array whose first entry is taken as the new
        // collection.
        return AppHarness.call("POST", "/api/v1/collections", token, "name", "Jazz")
                .getAsJsonArray("collections").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The list row holding the view. */
    public static View row(View view) {
        // Climbs parents until the one whose parent is the RecyclerView; the view must lie inside
        // a RecyclerView, or the climb reaches a parent that is not a View and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void createShowsNewEmptyRowAndServerHasIt() {
        String token = AppHarness.signedIn("create-jazz@example.com");
        MainActivity activity = openCollectionsTab(token).get();

        Dialog dialog = create(activity, "Jazz");

        AppHarness.until(() -> AppHarness.shows(activity, "Jazz"));
        // A successful create closes the dialog, and the new empty row offers Add venues.
        assertFalse(dialog.isShowing());
        assertTrue(AppHarness.shows(activity, "Add venues"));
        JsonArray onServer = AppHarness.call("GET", "/api/v1/collections", token).getAsJsonArray("collections");
        assertEquals(1, onServer.size());
        assertEquals("Jazz", onServer.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void createIsRefusedWithAnEmptyNameAndOffline() {
        String token = AppHarness.signedIn("create-refused@example.com");
        MainActivity activity = openCollectionsTab(token).get();

        // With an empty name the dialog stays open and shows Enter a name.
        Dialog dialog = create(activity, "");
        assertTrue(dialog.isShowing());
        assertTrue(AppHarness.texts(dialog.getWindow().getDecorView()).contains("Enter a name"));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app see no connection, so the second attempt
        // must show No internet connection and leave the server with no collections.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((EditText) dialog.findViewById(R.id.collectionName)).setText("Jazz");
        dialog.findViewById(R.id.createCollection).performClick();
        AppHarness.until(() -> AppHarness.shows(activity, "No internet connection"));
        assertEquals(0, AppHarness.call("GET", "/api/v1/collections", token).getAsJsonArray("collections").size());
    }

    @Test
    public void pullToRefreshShowsACollectionMadeElsewhere() {
        String token = AppHarness.signedIn("refresh@example.com");
        MainActivity activity = openCollectionsTab(token).get();
        // The collection is made on the server after the tab has loaded, so it can only appear
        // through the refresh below.
        collection(token);

        // The refresh is triggered by calling onRefresh on each CollectionListFragment among the
        // activity's fragments instead of by a swipe.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CollectionListFragment) {
                ((CollectionListFragment) fragment).onRefresh();
            }
        }

        AppHarness.until(() -> AppHarness.shows(activity, "Jazz") && AppHarness.shows(activity, "Add venues"));
    }
}
