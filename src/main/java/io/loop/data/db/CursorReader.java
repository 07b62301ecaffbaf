/*
 * Static helpers reading one typed value from the cursor's current row by column name; a name
 * missing from the projection makes getColumnIndexOrThrow throw.
 */
package io.loop.data.db;

import android.database.Cursor;

public class CursorReader {

    public static String readString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    public static boolean readBoolean(Cursor cursor, String columnName) {
        // Only 1 yields true; 0, 2 or any other integer yields false.
        return readInt(cursor, columnName) == 1;
    }

    public static long readLong(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
    }

    public static int readInt(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    }

    public static double readDouble(Cursor cursor, String columnName) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
    }
}
