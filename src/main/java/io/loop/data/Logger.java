package io.loop.data;

/**
 * Static wrapper so callers do not depend on the logging backend directly.
 */
public class Logger {

    /**
     * parts are passed through with the message, without change.
     */
    public static void log(String message, Object... parts) {
        d.a.a_2.a(message, parts);
    }

    public static void debug(String message) {
        d.a.a_2.d(message);
    }

    public static void error(String message) {
        d.a.a_2.c(message);
    }

    public static void info(String message) {
        d.a.a_2.b(message);
    }
}
