package io.loop.presentation.injection;

/**
 * Single logger instance that forwards every message to StorageModule.logMessage, which discards
 * it.
 */
final class CacheLogger implements com.squareup.sqlbrite.SqlBrite.Logger {
	private static final CacheLogger INSTANCE = new CacheLogger();

	private CacheLogger() {
	}

	public static com.squareup.sqlbrite.SqlBrite.Logger getInstance() {
		return INSTANCE;
	}

	@Override
	public void log(String message) {
		StorageModule.logMessage(message);
	}
}
