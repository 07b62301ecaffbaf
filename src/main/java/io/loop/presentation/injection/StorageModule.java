/*
 * Supplies the SQLite helper, a SqlBrite that logs through DatabaseLogger, and a BriteDatabase
 * that wraps the helper using the SchedulerSource's scheduler.
 */
package io.loop.presentation.injection;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import io.loop.data.db.DatabaseHelper;
import io.loop.domain.scheduling.SchedulerSource;

/**
 * Provides the database helper and the database built on top of it.
 */
public class StorageModule {
	SQLiteOpenHelper provideSqliteHelper(Application application) {
		return new DatabaseHelper(application);
	}

	com.squareup.sqlbrite.SqlBrite provideSqlBrite() {
		// Uses the shared DatabaseLogger singleton.
		return com.squareup.sqlbrite.SqlBrite.create(DatabaseLogger.getInstance());
	}

	com.squareup.sqlbrite.BriteDatabase provideBriteDatabase(com.squareup.sqlbrite.SqlBrite sqlBrite, SQLiteOpenHelper helper, SchedulerSource scheduler) {
		com.squareup.sqlbrite.BriteDatabase database = sqlBrite.wrapDatabaseHelper(helper, scheduler.getScheduler());
		// Logging is enabled, so SqlBrite passes its messages to DatabaseLogger.
		database.setLoggingEnabled(true);

		return database;
	}

	// Database log messages are discarded.
	static void logMessage(String message) {
	}
}
