/*
 * Static helpers the tracking DAOs use to run raw SQL through a RoomDatabase: query maps each
 * cursor row with a given function, insertAll writes rows as ContentValues in one transaction,
 * delete empties a table, and the column readers turn SQL NULL into Java null. joined and split
 * keep a list of strings in one text column.
 */
package storage;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** What the tracking database's DAOs share: rows in and out of a table named after its entity, values as parameters. */
final class DaoSupport {
    private DaoSupport() {}

    static <T> ArrayList<T> query(RoomDatabase database, String sql, Object[] args, Function<Cursor, T> row) {
        ArrayList<T> result = new ArrayList<>();
        // try-with-resources closes the cursor even if the row function throws; no rows gives an
        // empty list, never null.
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                result.add(row.apply(cursor));
            }
        }
        return result;
    }

    static <T> void insertAll(RoomDatabase database, String table, List<T> rows, Function<T, ContentValues> values) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        database.beginTransaction();
        try {
            for (T row : rows) {
                // CONFLICT_REPLACE: a row that clashes with a stored row on a key replaces it
                // rather than failing.
                db.insert(table, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, values.apply(row));
            }
            // Marked successful only after every row went in; a throw skips this and
            // endTransaction rolls all of them back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    static void delete(RoomDatabase database, String table) {
        // A null where clause deletes every row of the table.
        database.getOpenHelper().getWritableDatabase().delete(table, null, null);
    }

    static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Long longOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    static Integer intOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    static Double doubleOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    static Boolean booleanOrNull(Cursor cursor, String column) {
        Integer value = intOrNull(cursor, column);
        // Any non-zero integer reads as true, 0 as false, and NULL as null.
        return value == null ? null : value != 0;
    }

    /** A list of strings as one column: joined by new lines. */
    static String joined(List<String> values) {
        return values == null ? null : String.join("\n", values);
    }

    static ArrayList<String> split(String value) {
        // An empty string reads as an empty list, so an empty list stored as "" comes back empty;
        // ["a","b"] is stored as "a\nb" and split back into the same two items.
        return value == null ? null : value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split("\n")));
    }
}
