/*
 * Checks the Settings screen opened from the main toolbar: the My venues list, the three outside
 * links, and log out. Log out must empty the local database, clear the session and send the next
 * start to login. Test data is set up through the server API with a session from AppHarness. Local
 * tables are read directly through the app's SQLiteOpenHelper. The open helper returns the
 * Settings controller so a test can pause and resume the screen.
 */
package io.loop.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;
import io.loop.presentation.SessionPreferences;
import io.loop.presentation.auth.LoginActivity;
import io.loop.presentation.venue.MyVenuesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Settings opened from the main screen's toolbar: My venues, the information links, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Starts the shared harness server once for every test in the class.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void myVenuesListsFollowedVenues() {
        // Only ven_0001 and ven_0003 are followed, so the third venue checked below must stay off
        // the list.
        String token = AppHarness.signedIn("myvenues@example.com");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0001");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0003");
        SettingsActivity settings = open(Robolectric.buildActivity(MainActivity.class).setup().get()).get();

        click(settings, "My venues");
        MyVenuesActivity venues = AppHarness.follow(settings, MyVenuesActivity.class);
        AppHarness.until(() -> AppHarness.shows(venues, "Blue Door Jazz Club")
                && AppHarness.shows(venues, "Harbour Gallery"));
        // The list has already loaded both followed venues here, so the missing name is a real
        // absence and not a list still loading.
        assertFalse(AppHarness.shows(venues, "Old Mill Theatre"));
    }

    @Test
    public void linksOpenTheirPagesOrToast() {
        AppHarness.signedIn("links@example.com");
        SettingsActivity settings = open(Robolectric.buildActivity(MainActivity.class).setup().get()).get();
        // Holds label and URL pairs, so the loop steps by 2 and rows[i + 1] is the URL the label
        // must open.
        String[] rows = {"Terms of use", "http://app.example/terms", "About us", "http://app.example/about",
                "Rate the app", "https://play.google.com/store/apps/details?id=YOUR_APP_ID"};
        for (int i = 0; i < rows.length; i += 2) {
            click(settings, rows[i]);
            // getNextStartedActivity removes the recorded intent, so each pass of the loop sees
            // only its own click.
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(rows[i + 1], intent.getDataString());
        }

        // With activity checks on, Robolectric makes startActivity throw ActivityNotFoundException
        // for an intent nothing resolves. The screen must then show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(settings, "About us");
        assertEquals("Cannot open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsEverythingAndRestartShowsLogin() {
        AppHarness.logIn("logout@example.com");
        SessionPreferences session = new SessionPreferences(RuntimeEnvironment.getApplication());
        AppHarness.call("POST", "/api/v1/myfeed/edit", session.getToken(), "sourceid", "ven_0002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.until(() -> AppHarness.shows(main, "A Midsummer Night's Dream"));
        // Before logging out, the database must hold events and venues and exactly one user, so
        // the empty counts later show a real clearing.
        assertTrue(count("event") > 0 && count("venue") > 0 && count("user") == 1);
        ActivityController<SettingsActivity> screen = open(main);
        SettingsActivity settings = screen.get();

        // A pause before the log out is handled cancels it; the resume runs it again.
        click(settings, "Log out");
        // The pause comes right after the click, before the log out is handled.
        screen.pause();
        AppHarness.until(() -> true);
        // The user row is still there, so the paused log out has not run.
        assertEquals(1, count("user"));
        screen.resume();
        AppHarness.until(settings::isFinishing);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The equality is exact, so the login intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The four tables are summed, so any leftover row in any of them fails the check.
        assertEquals(0, count("event") + count("venue") + count("user") + count("collection"));
        assertFalse(session.isLoggedIn());

        // Only create() runs: with the session cleared, the main screen finishes at once and
        // starts login.
        MainActivity restart = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(restart.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The Settings activity is built from the intent that main recorded, and the controller is
     * returned so tests can drive its lifecycle.
     */
    private static ActivityController<SettingsActivity> open(MainActivity main) {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(
                SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The Log out row showing is the sign that the screen has laid out its rows.
        AppHarness.until(() -> AppHarness.shows(screen.get(), "Log out"));
        return screen;
    }

    /**
     * Clicks the row that holds the label, not the text view itself.
     */
    private static void click(SettingsActivity settings, String row) {
        ((View) AppHarness.find(settings.getWindow().getDecorView(), row).getParent()).performClick();
    }

    private static int count(String table) {
        // The helper is fetched from the app's object graph under the name sqliteHelperProvider.
        SQLiteOpenHelper helper = AppHarness.graph("sqliteHelperProvider");
        // The table name is joined into the SQL directly, and callers pass only fixed names.
        // COUNT(*) always returns one row, and try-with-resources closes the cursor.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
