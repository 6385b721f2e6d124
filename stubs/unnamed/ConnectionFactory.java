package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for androidx.sqlite's SQLiteDriver: opens a connection to a database file. */
public final class ConnectionFactory {
    public SqlConnection open(String fileName) {
        return new SqlConnection(SQLiteDatabase.openOrCreateDatabase(fileName, null));
    }
}
