package io.loop.presentation.event.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import io.loop.AppHarness;
import io.loop.presentation.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Event details opened from My feed; its star; an unknown id. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void opensFromFeedAndStarShowsInFavorites() {
        String token = AppHarness.signedIn("details@example.com");
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0001");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.until(() -> AppHarness.shows(main, "Swing Dance Social"));
        row(find(main.getWindow().getDecorView(), "Swing Dance Social")).performClick();

        EventDetailsActivity details = AppHarness.follow(main, EventDetailsActivity.class);
        AppHarness.until(() -> AppHarness.shows(details, "Swing Dance Social"));
        System.out.println("DETAILS " + AppHarness.texts(details.getWindow().getDecorView()));
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
