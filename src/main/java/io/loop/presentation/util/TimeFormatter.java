/*
 * Static date and time formatting helpers that share static formatters, a Calendar, a Date and a
 * Time object, so every call overwrites the values left by the previous one. getRelativeTime
 * labels the time remaining until a timestamp. formatEventTime chooses between an all-day label
 * and a timed format. isToday compares the calendar day of a time with the current day.
 */
package io.loop.presentation.util;

import android.content.Context;
import android.text.format.Time;

import io.loop.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    private static SimpleDateFormat dateFormat24h =
            new SimpleDateFormat("HH:mm EEEE, MMM dd", Locale.getDefault());
    private static SimpleDateFormat dateFormat12h =
            new SimpleDateFormat("hh:mm aa EEEE, MMM dd", Locale.getDefault());
    private static SimpleDateFormat dayFormat =
            new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault());

    /**
     * The Calendar uses the default time zone as it stood when the class loaded.
     */
    private static final Calendar calendar = Calendar.getInstance();

    private static Date dateHolder = new Date();

    private static Time timeHolder = new Time();

    /**
     * Returns a short label such as "45s", "12m", "5h", "3d" or "2w" for the time left until a
     * future timestamp in milliseconds, each unit rounded down.
     */
    public static String getRelativeTime(long time) {
        long now = System.currentTimeMillis();
        long relativeMillis = time - now;
        long relativeSeconds = relativeMillis / 1000;
        long relativeMinutes = relativeMillis / (60 * 1000);
        long relativeHours = relativeMillis / (60 * 60 * 1000);
        long relativeDays = relativeMillis / (24 * 60 * 60 * 1000);


        // Anything under a minute, including past times that give zero or negative seconds, is
        // shown as seconds with a floor of "1s".
        if (relativeMinutes < 1) {
            return relativeSeconds > 0 ? (relativeSeconds + "s") : "1s";
        } else if (relativeHours < 1) {
            return relativeMinutes + "m";
        } else if (relativeDays < 1) {
            return relativeHours + "h";
        } else if (relativeDays < 7) {
            return relativeDays + "d";
        } else {
            // relativeDays / 7 is long division before ceil, so for example 20 days gives 2 and
            // the label is "2w".
            int weeks = (int) Math.ceil(relativeDays / 7);
            return weeks + "w";
        }

    }

    public static String formatEventTime(Context context, long date) {
        calendar.setTimeInMillis(date);
        // An hour of 12 in the calendar's zone selects the all-day label, which shows only the
        // day.
        if (calendar.get(Calendar.HOUR_OF_DAY) == 12) {
            dateHolder.setTime(date);
            return context.getString(R.string.event_all_day, dayFormat.format(dateHolder));
        } else {
            dateHolder.setTime(date);
            // Devices set to English get the 12-hour format with an AM/PM marker; every other
            // language gets the 24-hour format.
            return Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())
                    ? dateFormat12h.format(dateHolder) : dateFormat24h.format(dateHolder);
        }
    }

    public static boolean isToday(long time) {
        // The same Time object is set to the given time, its date fields are copied, and it is
        // then reset to now for the comparison.
        timeHolder.set(time);
        int year = timeHolder.year;
        int month = timeHolder.month;
        int monthDay = timeHolder.monthDay;
        timeHolder.set(System.currentTimeMillis());
        return (year == timeHolder.year && month == timeHolder.month
                && monthDay == timeHolder.monthDay);
    }

}
