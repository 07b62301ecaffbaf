/*
 * Singleton SqlBrite logger that forwards each message to StorageModule.logMessage.
 */
package io.loop.presentation.injection;

final class DatabaseLogger implements com.squareup.sqlbrite.SqlBrite.Logger {
	private static final DatabaseLogger INSTANCE = new DatabaseLogger();

	/**
	 * Private so the shared INSTANCE is the only object.
	 */
	private DatabaseLogger() {
	}

	public static com.squareup.sqlbrite.SqlBrite.Logger getInstance() {
		return INSTANCE;
	}

	@Override
	public void log(String message) {
		StorageModule.logMessage(message);
	}
}
