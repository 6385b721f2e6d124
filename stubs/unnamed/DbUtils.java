package unnamed;

/** Stand-in for Room's SQLiteStatementUtil.getColumnIndexOrThrow. */
public final class DbUtils {
    public static int columnIndex(Statement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            String column = statement.getColumnName(i);
            if (name.equals(column) || ("`" + name + "`").equals(column)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}
