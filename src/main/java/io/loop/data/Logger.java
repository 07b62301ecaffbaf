/*
 * Static wrappers over Timber at verbose, debug, error and info levels; only log forwards format
 * arguments along with its message.
 */
package io.loop.data;

public class Logger {

    public static void log(String message, Object... parts) {
        timber.log.Timber.v(message, parts);
    }

    public static void debug(String message) {
        timber.log.Timber.d(message);
    }

    public static void error(String message) {
        timber.log.Timber.e(message);
    }

    public static void info(String message) {
        timber.log.Timber.i(message);
    }
}
