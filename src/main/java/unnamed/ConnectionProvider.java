package unnamed;

public final class ConnectionProvider implements Thunk {
    public final int mode;
    public final ConnectionFactory database;
    public final String sql;

    public ConnectionProvider(ConnectionFactory database, String sql, int mode) {
        this.mode = mode;
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        String sql = this.sql;
        ConnectionFactory database = this.database;
        switch (mode) {
            case 0:
                SqlConnection connection = database.open(sql);
                SqlUtils.execSql(connection, "PRAGMA query_only = 1");
                return connection;
            default:
                return database.open(sql);
        }
    }
}
