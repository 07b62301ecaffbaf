/*
 * Starts MainActivity under Robolectric against the test server; the session in SessionPreferences
 * decides the route. With no token the user is sent to login, while a stored token and user id
 * show the tab bar. Started activities are checked through the application's queue of started
 * intents. nextStarted pops them one at a time, so each check sees the start that follows the
 * previous one.
 */
package io.loop.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.auth.LoginActivity;
import io.loop.presentation.settings.SettingsActivity;
import io.loop.presentation.walkthrough.WalkthroughActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts MainActivity through the real App graph: without a session, then with one. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void withoutSessionShowsLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        // Without a session the activity is already finishing right after create, having handed
        // over to the login screen.
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withSessionShowsTabsAndWalkthroughOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // A user made on the server gives a real token, so the graph's calls from the main screen
        // succeed.
        JsonObject user = AppHarness.call("POST", "/api/v1/users", null, "username", "main", "email",
                "main@example.com", "password", "secret1", "verify_password", "secret1")
                .getAsJsonArray("users").get(0).getAsJsonObject();
        SessionPreferences session = new SessionPreferences(app);
        session.setToken(user.get("token").getAsString());
        session.setUserId(user.get("id").getAsString());

        // setup runs create through resume, and the idle lets work posted to the main looper run
        // before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AHBottomNavigation tabs = (AHBottomNavigation) activity.findViewById(R.id.bottomBar);
        assertEquals(4, tabs.getItemsCount());
        // Tab order and titles as the bottom bar lists them, with index 3 being Search.
        String[] titles = {"My feed", "Collections", "Favorites", "Search"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getItem(i).getTitle(app));
        }
        // The first start with this session opens the walkthrough.
        assertEquals(WalkthroughActivity.class.getName(), nextStarted().getComponent().getClassName());

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The toolbar's first menu item opens settings.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second MainActivity with the same session starts nothing, so the walkthrough is shown
        // only once.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(nextStarted());
    }

    private static Intent nextStarted() {
        // Pops the oldest start not yet read, and returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
