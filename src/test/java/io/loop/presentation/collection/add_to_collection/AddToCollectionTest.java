/*
 * Sets up one signed-in user with two collections on the server, one already holding venue
 * ven_0003. It then opens that venue's screen and follows its first toolbar action to
 * AddToCollectionActivity. Tapping a row toggles the venue's membership. Each toggle is checked on
 * the server through sources, and on screen through the row's check icon, its venue count and, by
 * reflection, the number of images its picture holds. row finds a collection's row by its visible
 * name, so every helper needs that name to be shown.
 */
package io.loop.presentation.collection.add_to_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.databinding.CheckableCollectionItemBinding;
import io.loop.presentation.widget.SectionImageView;
import io.loop.presentation.venue.VenueDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** From a venue's screen: its collections, the venue added to one and removed again. */
@RunWith(RobolectricTestRunner.class)
public class AddToCollectionTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void addsVenueToCollectionAndRemovesIt() {
        String token = AppHarness.signedIn("add-to-collection@example.com");
        String jazz = collection(token, "Jazz nights");
        String art = collection(token, "Art");
        // Art starts with the venue, so its row must open checked and Jazz nights unchecked.
        AppHarness.call("POST", "/api/v1/source_collections", token, "collectionid", art, "sourceid", "ven_0003");
        VenueDetailsActivity venue = Robolectric.buildActivity(VenueDetailsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), VenueDetailsActivity.class)
                .putExtra("EXTRA_VENUE_ID", "ven_0003")).setup().get();
        AppHarness.until(() -> AppHarness.shows(venue, "Harbour Gallery"));

        Menu menu = ((Toolbar) venue.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        ActivityController<AddToCollectionActivity> screen = Robolectric.buildActivity(
                AddToCollectionActivity.class, shadowOf(venue).getNextStartedActivity()).setup();
        AddToCollectionActivity add = screen.get();
        AppHarness.until(() -> AppHarness.shows(add, "Jazz nights") && AppHarness.shows(add, "Art"));
        assertFalse(checked(add, "Jazz nights"));
        assertTrue(checked(add, "Art"));

        row(add, "Jazz nights").performClick();
        // The server holding the venue and the row showing it checked are awaited together, as
        // either can come first.
        AppHarness.until(() -> sources(token, jazz).equals("[\"ven_0003\"]") && checked(add, "Jazz nights"));
        assertTrue(AppHarness.texts(row(add, "Jazz nights")).contains("1 venues"));
        // The picture is waited for separately from the row's text.
        AppHarness.until(() -> images(add, "Jazz nights") == 1);
        row(add, "Jazz nights").performClick();
        AppHarness.until(() -> sources(token, jazz).equals("[]") && !checked(add, "Jazz nights"));
        assertTrue(AppHarness.texts(row(add, "Jazz nights")).contains("0 venues"));
        // The emptied row shows the default image alone, not beside the removed venue's.
        assertEquals(1, images(add, "Jazz nights"));
        // Art is untouched by the Jazz nights toggles.
        assertEquals("[\"ven_0003\"]", sources(token, art));

        // Two rows toggled, then the screen stops before the first one's answer, which then finds
        // no view to tell.
        row(add, "Jazz nights").performClick();
        row(add, "Art").performClick();
        // Stopping now leaves the answers to arrive while the screen is stopped.
        screen.pause().stop();
        AppHarness.until(() -> sources(token, jazz).equals("[\"ven_0003\"]"));
        // The settle gives the other answer time to arrive too; the test passes if nothing fails
        // meanwhile.
        AppHarness.settle(500);
    }

    /** How many images the row's picture holds. */
    private static int images(AddToCollectionActivity activity, String name) {
        SectionImageView picture = ((CheckableCollectionItemBinding) DataBindingUtil.getBinding(row(activity, name))).sectionImage;
        try {
            // images is a private field of SectionImageView, read by reflection; a missing field
            // fails the test as an AssertionError.
            java.lang.reflect.Field images = SectionImageView.class.getDeclaredField("images");
            images.setAccessible(true);
            return ((java.util.List<?>) images.get(picture)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean checked(AddToCollectionActivity activity, String name) {
        // A row counts as checked when its check icon has any drawable at all.
        return ((ImageView) row(activity, name).findViewById(R.id.checkIcon)).getDrawable() != null;
    }

    private static View row(AddToCollectionActivity activity, String name) {
        View row = AppHarness.find(activity.getWindow().getDecorView(), name);
        // Climbs from the text view to the row, the ancestor whose parent is the RecyclerView;
        // this needs the name to be shown inside that list.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String collection(String token, String name) {
        // Creates the collection on the server and returns its id.
        return AppHarness.call("POST", "/api/v1/collections", token, "name", name)
                .getAsJsonArray("collections").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The ids of the venues the server holds in the collection, as JSON. */
    private static String sources(String token, String collection) {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        AppHarness.call("GET", "/api/v1/collections/" + collection + "/sources", token).getAsJsonArray("sources")
                .forEach(v -> ids.add(v.getAsJsonObject().get("id")));
        // Compared as a string, so order and exact ids matter; an empty collection reads [].
        return ids.toString();
    }
}
