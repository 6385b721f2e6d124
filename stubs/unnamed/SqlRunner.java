package unnamed;

/** Stand-in for androidx.sqlite's execSQL(connection, sql): prepares, steps once and closes. */
public final class SqlRunner {
    public static void execute(Database db, String sql) {
        try (Statement statement = db.prepare(sql)) {
            statement.step();
        }
    }
}
