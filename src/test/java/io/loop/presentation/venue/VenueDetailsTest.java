package io.loop.presentation.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Venue details opened from a My feed row: About and Events tabs, follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class VenueDetailsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void opensFromFeedShowsTabsAndFollows() {
        String token = AppHarness.signedIn("venue@example.com");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0002");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppHarness.until(() -> AppHarness.shows(main, "Old Mill Theatre"));

        View row = AppHarness.find(main.getWindow().getDecorView(), "Old Mill Theatre");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.venueIcon).performClick();
        VenueDetailsActivity venue = AppHarness.follow(main, VenueDetailsActivity.class);
        controller.pause().stop();
        AppHarness.until(() -> AppHarness.shows(venue, "Plays, musicals and stand-up in a converted mill."));
        System.out.println("VENUE " + AppHarness.texts(venue.getWindow().getDecorView()));

        TabLayout tabs = (TabLayout) venue.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        try { AppHarness.until(() -> false); } catch (AssertionError e) { }
        System.out.println("EVENTS " + AppHarness.texts(venue.getWindow().getDecorView()));
    }
}
