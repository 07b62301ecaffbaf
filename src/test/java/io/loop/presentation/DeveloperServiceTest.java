/*
 * Creates the overlay service under Robolectric and drives its single window view, the opener,
 * with synthetic touches. Where each snap animation ends is read from the opener's window layout
 * params. The main looper is advanced by hand, both to let snap ticks run and to time a one-second
 * press. The opener field is set once the service has added its view, and params and touch both
 * read it.
 */
package io.loop.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import io.loop.AppHarness;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The declared overlay service: its opener snaps to the edges and a long press stops it. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperServiceTest {
    /**
     * Set during the test from the window manager's only view; params and touch need it set first.
     */
    private View opener;

    @Test
    public void openerDragsSnapsAndStopsOnLongPress() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the service intent checks that the manifest declares DeveloperService.
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, DeveloperService.class), 0));
        ServiceController<DeveloperService> controller = Robolectric.buildService(DeveloperService.class).create();
        DeveloperService service = controller.get();

        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        assertEquals(1, views.size());
        opener = views.get(0);
        // The opener must sit in an application overlay window, drawn over other apps.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params().type);
        // The right edge is the screen width less the opener's width, the x at which the opener
        // just fits.
        int right = app.getResources().getDisplayMetrics().widthPixels - opener.getWidth();
        snapsTo(right);

        // Released at x 100 after a drag, the opener snaps to the left edge.
        touch(MotionEvent.ACTION_DOWN, right + 10);
        touch(MotionEvent.ACTION_MOVE, 100);
        touch(MotionEvent.ACTION_UP, 100);
        snapsTo(0);

        // A tap with no move at the left edge sends the opener back to the right edge.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_UP, 10);
        snapsTo(right);

        // A second of idle after the tap's release must not stop the service, because the release
        // ended that press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(service).isStoppedBySelf());
        touch(MotionEvent.ACTION_DOWN, right + 10);
        // Held down for a second without a release, the press is long enough to stop the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Dragged and released after the long press, the opener starts a snap, which the stop
        // ends with it.
        touch(MotionEvent.ACTION_MOVE, 100);
        touch(MotionEvent.ACTION_UP, 100);
        controller.destroy();
        assertTrue(windows.getViews().isEmpty());
        // x is read after destroy and again 200 ms later; an unchanged value shows that no snap
        // tick moved the params.
        int x = params().x;
        AppHarness.settle(200);
        assertEquals(x, params().x);
    }

    private WindowManager.LayoutParams params() {
        return (WindowManager.LayoutParams) opener.getLayoutParams();
    }

    /** The snap steps stop within 1 px of the edge; ticks posted before the timer stopped are drained. */
    private void snapsTo(int x) {
        AppHarness.until(() -> Math.abs(params().x - x) < 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, int x) {
        long now = SystemClock.uptimeMillis();
        // Each event is a fresh MotionEvent at the current uptime with y fixed at 200, so only x
        // varies.
        opener.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 200, 0));
    }
}
