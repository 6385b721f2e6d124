package unnamed;

/** Stand-in for Room's SQLiteStatementUtil.getColumnIndexOrThrow. */
public final class DbUtils {
    public static int columnIndex(Statement statement, String name) {
        int index = Support.columnIndexOf(statement, name);
        if (index < 0) {
            // Room's message also lists the available columns.
            throw new IllegalArgumentException("Column '" + name + "' does not exist.");
        }
        return index;
    }
}
