/*
 * Turns scheduled event alarms into notifications the user can see. schedule takes an event's ID,
 * name and start time, stores them as extras on a service intent, and sets or cancels an alarm one
 * hour before the start. When the alarm fires, the system delivers that intent to onHandleIntent
 * on a worker thread. It loads the current user, returns if notifications are disabled, and
 * otherwise builds and posts a notification that opens the event details when tapped.
 */
package io.loop.presentation.notifications;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import io.loop.R;
import io.loop.data.Logger;
import io.loop.domain.UserForm;
import io.loop.domain.model.User;
import io.loop.domain.usecase.user.LocalEventUseCase;
import io.loop.presentation.App;
import io.loop.presentation.event.details.EventDetailsActivity;
import io.loop.presentation.util.TimeFormatter;

import java.util.concurrent.TimeUnit;

/**
 * Service class for notifications
 */
public class NotificationsService extends IntentService {

    /**
     * Both fields are filled through the app component in the constructor, so they are set before
     * any intent is handled.
     */
    LocalEventUseCase loadSettingsUseCase;
    UserForm session;

    public NotificationsService() {
        this(NotificationsService.class.getSimpleName());
    }

    public NotificationsService(String name) {
        super(name);

        // Inject
        App.getAppComponent()
           .inject(this);
    }

    /**
     * Show the notification if notifications are enabled
     *
     * @param intent - Intent
     */
    @Override protected void onHandleIntent(Intent intent) {
        // An intent without extras carries no event to announce, so it is dropped.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Logger.debug("Extras is null");
            return;
        }

        // Check settings?
        User user = loadSettingsUseCase.load(session.getUserId())
                                       .toBlocking()
                                       .first();
        // The setting is read when the alarm fires, not when it was scheduled, so turning
        // notifications off later suppresses alarms already set. The load blocks this worker
        // thread, and first() throws if the load emits nothing.
        if (!user.isNotificationsEnabled()) {
            Logger.error("Notifications disabled");
            return;
        }

        // Notification
        String eventId = extras.getString("EXTRA_EVENT_ID");
        String eventName = extras.getString("EXTRA_EVENT_NAME");
        // The keys must match those written in schedule; a missing start time reads as 0.
        long eventStartTime = extras.getLong("EXTRA_EVENT_START_TIME");

        // Show notification
        showNotification(eventId, eventName, eventStartTime);
    }

    /**
     * Create a notification
     *
     * @param eventId        - ID of the event to show
     * @param eventName      - Name of the upcoming event
     * @param eventStartTime - Start time
     */
    private void showNotification(String eventId, String eventName, long eventStartTime) {
        // Intent: go to event details if tapped
        Intent notificationIntent = EventDetailsActivity.createIntent(this, eventId);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is
        // reused, with its extras replaced by this event's.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Relative time (1 hour or so...)
        String relativeTime = TimeFormatter.getRelativeTime(eventStartTime);

        // Notification layout
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_loop);
        // The collapsed text shows only the relative time, while the expanded BigTextStyle text
        // adds the event name; tapping opens the event and auto-cancel then removes the
        // notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(NotificationsService.this).setContentTitle(
                getString(R.string.event_notification_title))
                                                                                                        .setContentText(
                                                                                                                getString(
                                                                                                                        R.string.event_notification_content_text,
                                                                                                                        relativeTime))
                                                                                                        .setStyle(
                                                                                                                new NotificationCompat.BigTextStyle().bigText(
                                                                                                                        getString(
                                                                                                                                R.string.event_notification_text,
                                                                                                                                eventName,
                                                                                                                                relativeTime)))
                                                                                                        .setLargeIcon(
                                                                                                                largeIcon)
                                                                                                        .setSmallIcon(
                                                                                                                R.drawable.ic_loop)
                                                                                                        .setColor(
                                                                                                                getResources().getColor(
                                                                                                                        R.color.colorAccent))
                                                                                                        .setSound(
                                                                                                                RingtoneManager.getDefaultUri(
                                                                                                                        RingtoneManager.TYPE_NOTIFICATION))
                                                                                                        .setAutoCancel(
                                                                                                                true)
                                                                                                        .setContentIntent(
                                                                                                                contentIntent);

        // Show notification
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // Posting with the fixed ID 0 replaces any notification this app already shows under that
        // ID, so one event notification is visible at a time.
        notificationManagerCompat.notify(0, mBuilder.build());
    }

    /**
     * Schedule or cancel the alarm for the event notification, one hour before the event starts
     *
     * @param context        - Context
     * @param enabled        - Enable/Disable alarm
     * @param eventId        - Id of the event
     * @param eventName      - Event name
     * @param eventStartTime - Start time of the event
     */
    public static void schedule(Context context, boolean enabled, String eventId, String eventName, long eventStartTime) {
        // Event gone
        if (eventStartTime < System.currentTimeMillis()) {
            // Start times are epoch milliseconds compared with the wall clock. This check runs
            // before the enabled branch, so a cancel request for a past event also returns here.
            Logger.error("Event already passed. Abort notification scheduling");
            return;
        }

        // Pending intent
        Intent serviceIntent = new Intent(context, NotificationsService.class);
        serviceIntent.putExtra("EXTRA_EVENT_ID", eventId);
        serviceIntent.putExtra("EXTRA_EVENT_NAME", eventName);
        serviceIntent.putExtra("EXTRA_EVENT_START_TIME", eventStartTime);
        // The same component and request code give a matching PendingIntent on every call, which
        // lets the cancel branch find the one set earlier; FLAG_UPDATE_CURRENT overwrites its
        // extras with these.
        PendingIntent pendingIntent = PendingIntent.getService(context,
                0,
                serviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Alarm manager
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (enabled) {
            Logger.info(String.format("Notification for event:[id: %s,name: %s] scheduled", eventId, eventName));
            // RTC_WAKEUP wakes the device at a wall-clock time. Example: a start of 18:00 sets the
            // alarm for 17:00; for an event 30 minutes away that time is already past, and
            // AlarmManager fires such alarms right away.
            alarmManager.set(AlarmManager.RTC_WAKEUP, eventStartTime - TimeUnit.HOURS.toMillis(1), pendingIntent);
        } else {
            Logger.error(String.format("Notification for event:[id: %s,name: %s] cancelled", eventId, eventName));
            alarmManager.cancel(pendingIntent);
            // Both the alarm and the PendingIntent itself are cancelled; the next schedule call
            // creates a fresh one.
            pendingIntent.cancel();
        }
    }
}
