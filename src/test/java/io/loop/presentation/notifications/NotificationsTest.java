/*
 * Drives the notifications switch and the starred-event reminder against the harness server,
 * through the real screens. Each test gets a session from AppHarness, reaches the Notifications
 * screen through the main toolbar and Settings, and then checks the user's notificationsEnabled
 * flag through the server API. The reminder test stars an event and reads the alarm Robolectric
 * recorded. It then fires that alarm by hand and runs the service the alarm starts, once with the
 * flag on and once with it off.
 */
package io.loop.presentation.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Switch;

import io.loop.AppHarness;
import io.loop.R;
import io.loop.presentation.MainActivity;
import io.loop.presentation.SessionPreferences;
import io.loop.presentation.event.details.EventDetailsActivity;
import io.loop.presentation.settings.SettingsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** The notifications setting (Settings > Notifications) and the reminder of a starred event. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Runs once before any test in the class, so every test and helper can reach the server
     * through AppHarness.call.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void toggleSavesTheServerFlag() {
        // The login gives a stored user whose flag starts on, which is why the loaded switch is
        // checked.
        MainActivity main = AppHarness.logIn("toggle@example.com");
        String token = new SessionPreferences(RuntimeEnvironment.getApplication()).getToken();
        Switch toggle = loaded(open(main));
        assertTrue(toggle.isChecked());

        // Each click must reach the server before the next one, so the test waits for the flag to
        // flip after each click.
        toggle.performClick();
        AppHarness.until(() -> !serverFlag(token));
        toggle.performClick();
        AppHarness.until(() -> serverFlag(token));
        assertTrue(toggle.isChecked());
    }

    @Test
    public void reminderAnHourBeforeIsPostedOnlyWithNotificationsOn() throws ParseException {
        AppHarness.logIn("reminder@example.com");
        String token = new SessionPreferences(RuntimeEnvironment.getApplication()).getToken();
        // Following ven_0001 before the main screen is built puts its event in the feed the screen
        // loads.
        AppHarness.call("POST", "/api/v1/myfeed/edit", token, "sourceid", "ven_0001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.until(() -> AppHarness.shows(main, "Late Night Jazz Jam"));

        star(main, "Late Night Jazz Jam");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // Starring the row schedules the reminder, so the alarm list becomes non-empty.
        AppHarness.until(() -> !alarms.getScheduledAlarms().isEmpty());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        String start = AppHarness.call("GET", "/api/v1/events/evt_0001", token).getAsJsonArray("events")
                .get(0).getAsJsonObject().get("start_time").getAsString();
        // The pattern's Z reads an RFC 822 offset such as +0000 and turns the start time into
        // epoch milliseconds.
        long startTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(start).getTime();
        // One hour is 3,600,000 ms, so an event starting at S must trigger at S - 3,600,000.
        assertEquals(startTime - 3600_000L, alarm.triggerAtTime);

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // This is integer division, so it rounds down: 9,000,000 ms left gives 2, not 2.5. The
        // value is computed just before the alarm fires.
        long hoursLeft = (startTime - System.currentTimeMillis()) / 3600_000L;
        fire(alarm);
        // The reminder is looked up by notification id 0.
        Notification posted = notifications.getNotification(0);
        assertEquals("Upcoming event", shadowOf(posted).getContentTitle().toString());
        assertEquals("Late Night Jazz Jam starts in " + hoursLeft + "h", shadowOf(posted).getBigText().toString());
        // The notification's content intent must open EventDetailsActivity for this event's id.
        Intent details = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("evt_0001", details.getStringExtra("EXTRA_EVENT_ID"));

        // Clearing the posted notifications means the size check below counts only what the second
        // firing posts.
        manager.cancelAll();
        // The switch is on at this point, so this click turns notifications off.
        loaded(open(main)).performClick();
        AppHarness.until(() -> !serverFlag(token));
        // The same alarm fires again once the server holds the flag off, and it must post nothing.
        fire(alarm);
        assertEquals(0, notifications.getAllNotifications().size());
    }

    @Test
    public void failedSaveTurnsTheSwitchBack() {
        MainActivity main = AppHarness.logIn("toggle-fail@example.com");
        SessionPreferences session = new SessionPreferences(RuntimeEnvironment.getApplication());
        String token = session.getToken();
        Switch toggle = loaded(open(main));
        // The token is swapped only after the switch has loaded, so loading works but the save
        // made by the click fails.
        session.setToken("expired");

        toggle.performClick();
        // After the click the switch shows unchecked, and the failed save must put it back to
        // checked.
        AppHarness.until(toggle::isChecked);
        // The original token still reads the flag as on, so the failed save changed nothing on the
        // server.
        assertTrue(serverFlag(token));
    }

    @Test
    public void withoutStoredUserTheScreenClosesWithAMessage() {
        // The test expects this session to have no stored user, so loading fails, the screen
        // finishes, and a toast explains why.
        AppHarness.signedIn("no-row@example.com");
        NotificationsActivity screen = open(Robolectric.buildActivity(MainActivity.class).setup().get());

        AppHarness.until(screen::isFinishing);
        assertEquals("Could not load your account", ShadowToast.getTextOfLatestToast());
    }

    /** Opens Settings from the main screen's toolbar, then its Notifications row. */
    private static NotificationsActivity open(MainActivity main) {
        // The first item of the toolbar menu opens Settings, and performIdentifierAction runs its
        // handler as a tap would.
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        SettingsActivity settings = AppHarness.follow(main, SettingsActivity.class);
        AppHarness.until(() -> AppHarness.shows(settings, "Notifications"));
        ((View) AppHarness.find(settings.getWindow().getDecorView(), "Notifications").getParent()).performClick();
        return AppHarness.follow(settings, NotificationsActivity.class);
    }

    /** The screen's switch, once the stored user is loaded. */
    private static Switch loaded(NotificationsActivity screen) {
        Switch toggle = (Switch) screen.findViewById(R.id.notificationsSwitch);
        // The switch counts as loaded once it becomes enabled.
        AppHarness.until(toggle::isEnabled);
        return toggle;
    }

    /**
     * Only rows that are laid out are searched, because getChildCount counts attached views and
     * not every adapter item. An event that is off screen ends in the AssertionError.
     */
    private static void star(MainActivity main, String event) {
        RecyclerView list = (RecyclerView) main.getCurrentFragment().getView().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains(event)) {
                list.getChildAt(i).findViewById(R.id.favoriteIcon).performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + event);
    }

    /** Sends the alarm's intent as the system does and runs the service it starts until it stops. */
    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // send() can throw CanceledException, and it is rethrown as AssertionError so the test
        // fails on it.
        try {
            alarm.operation.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // Robolectric records the service start instead of running it, so the service is built
        // here from that recorded intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<NotificationsService> service =
                Robolectric.buildService(NotificationsService.class, intent).create().startCommand(0, 1);
        AppHarness.until(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Reads notificationsEnabled from the first user returned for the token.
     */
    private static boolean serverFlag(String token) {
        return AppHarness.call("GET", "/api/v1/users", token).getAsJsonArray("users").get(0)
                .getAsJsonObject().get("notificationsEnabled").getAsBoolean();
    }
}
