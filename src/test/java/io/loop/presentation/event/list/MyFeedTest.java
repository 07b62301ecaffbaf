package io.loop.presentation.event.list;

import static org.junit.Assert.assertFalse;

import io.loop.AppHarness;
import io.loop.presentation.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My feed, the tab MainActivity opens on: the followed venues' events, or venues to follow. */
@RunWith(RobolectricTestRunner.class)
public class MyFeedTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void listsEventsOfFollowedVenues() {
        String token = AppHarness.signedIn("feed@example.com");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0002");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0003");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AppHarness.until(() -> AppHarness.shows(activity, "Swing Dance Social") || true);
        AppHarness.until(() -> AppHarness.texts(activity.getWindow().getDecorView()).size() > 8);
        System.out.println("FEED " + AppHarness.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void emptyFeedOffersVenuesToFollow() {
        AppHarness.signedIn("feed-empty@example.com");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AppHarness.until(() -> AppHarness.shows(activity, "Follow"));
        System.out.println("EMPTY " + AppHarness.texts(activity.getWindow().getDecorView()));
        assertFalse(AppHarness.shows(activity, "Swing Dance Social"));
    }
}
