package unnamed;

import android.database.Cursor;

/** Stand-in for androidx.sqlite's execSQL on a connection. */
public final class SqlUtils {
    /** Runs one statement, stepping through any rows it gives. */
    public static void execSql(SqlConnection connection, String sql) {
        try (Cursor cursor = connection.database.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                // A statement such as PRAGMA may give rows; they are not needed.
            }
        }
    }
}
