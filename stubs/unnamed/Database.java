package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for Room's connection (androidx.sqlite SQLiteConnection) over android.database.sqlite. */
public final class Database {
    public final SQLiteDatabase sqlite;

    public Database(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    public Statement prepare(String sql) {
        return new Statement(sqlite, sql);
    }

    public Statement query(String sql) {
        return prepare(sql);
    }
}
