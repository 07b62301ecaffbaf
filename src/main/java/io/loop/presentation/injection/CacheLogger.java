package io.loop.presentation.injection;

/**
 * Single logger instance that forwards every message to StorageModule.logMessage, which discards
 * it.
 */
final class CacheLogger implements com.c.a.c_2.a_2 {
	private static final CacheLogger INSTANCE = new CacheLogger();

	private CacheLogger() {
	}

	public static com.c.a.c_2.a_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public void a(String message) {
		StorageModule.logMessage(message);
	}
}
