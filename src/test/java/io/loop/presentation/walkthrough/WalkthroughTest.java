package io.loop.presentation.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;
import io.loop.presentation.SessionPreferences;
import io.loop.presentation.widget.swipecards.SwipeCardView;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A fresh user's first start: the walkthrough's follow page follows two chosen venues of the deck,
 * passes the others, ends with "Let's go", and My feed then holds those venues' events.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void followsChosenVenuesIntoMyFeed() {
        String token = AppHarness.signedIn("walkthrough@example.com");
        // Clearing the flag makes MainActivity start the walkthrough, whose intent is taken below.
        new SessionPreferences(RuntimeEnvironment.getApplication()).putBoolean("WALKTHROUGH_SHOWN", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A pause while the first venues load cancels that load; the resume loads them again.
        CountDownLatch held = AppHarness.holdAppThreads();
        ActivityController<WalkthroughActivity> screen = Robolectric.buildActivity(
                WalkthroughActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        WalkthroughActivity walkthrough = screen.get();
        // Busy means the first load is under way, so the pause below cancels it.
        AppHarness.until(() -> presenter(walkthrough) != null && presenter(walkthrough).isBusy());
        screen.pause().resume();
        held.countDown();
        main.pause().stop();

        // Skip moves from the intro to the follow page, whose button reads "Let's go".
        walkthrough.findViewById(R.id.skipButton).performClick();
        assertTrue(AppHarness.shows(walkthrough, "Let's go"));
        SwipeCardView deck = (SwipeCardView) walkthrough.findViewById(R.id.swipeCardView);
        AppHarness.until(() -> deck.getSelectedView() != null);

        assertEquals("Blue Door Jazz Club", top(deck));
        walkthrough.findViewById(R.id.noThanksButton).performClick();
        // Five cards are left, so the next page of venues loads; clicks wait for it, a follow too,
        // which shows no progress then.
        walkthrough.findViewById(R.id.followButton).performClick();
        // A follow that waits for the page load shows no progress.
        assertFalse(deck.getSelectedView().findViewById(R.id.followProgress).isShown());
        AppHarness.until(() -> !presenter(walkthrough).isBusy());
        follow(walkthrough, deck, "Old Mill Theatre");
        assertEquals("Harbour Gallery", top(deck));
        walkthrough.findViewById(R.id.noThanksButton).performClick();
        follow(walkthrough, deck, "Green Park Stadium");
        assertEquals("The Cellar Bar", top(deck));
        String followed = AppHarness.call("GET", "/api/v1/myfeed", token).toString();
        // The two followed cards are ven_0002 and ven_0004; the passed ones, ven_0001 and
        // ven_0003, must not be followed.
        assertTrue(followed.contains("ven_0002") && followed.contains("ven_0004"));
        assertFalse(followed.contains("ven_0001") || followed.contains("ven_0003"));

        walkthrough.findViewById(R.id.skipButton).performClick();
        // Moves the main looper's clock two seconds ahead so delayed work, here the finish, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(walkthrough.isFinishing());

        // Back on My feed, the followed venues' events must show.
        main.restart().resume();
        AppHarness.until(() -> AppHarness.shows(main.get(), "A Midsummer Night's Dream")
                && AppHarness.shows(main.get(), "Green Park Stadium"));
    }

    /** Follows the top card, which must show the venue, and waits for its checkmark and swipe. */
    private static void follow(WalkthroughActivity walkthrough, SwipeCardView deck, String venue) {
        assertEquals(venue, top(deck));
        ImageView checkmark = (ImageView) deck.getSelectedView().findViewById(R.id.checkmark);
        walkthrough.findViewById(R.id.followButton).performClick();
        // The checkmark's drawable marks the follow as done; idling then lets the card swipe away.
        AppHarness.until(() -> checkmark.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The follow page's presenter, null before the page is made. */
    private static WalkthroughFollowPresenter presenter(WalkthroughActivity walkthrough) {
        for (Fragment fragment : walkthrough.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalkthroughFollowFragment) {
                return ((WalkthroughFollowFragment) fragment).presenter;
            }
        }
        return null;
    }

    private static String top(SwipeCardView deck) {
        // The card's first text is the venue name.
        return AppHarness.texts(deck.getSelectedView()).get(0);
    }
}
