package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import java.util.ArrayList;

/**
 * Stand-in for androidx.sqlite's SQLiteStatement over android.database.sqlite: bind values by
 * 1-based index, then step. A query steps through its rows; any other statement runs on the first
 * step and yields no row.
 */
public final class Statement implements AutoCloseable {
    private final SQLiteDatabase db;
    private final String sql;
    private final boolean returnsRows;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;
    private boolean executed;

    Statement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        int type = DatabaseUtils.getSqlStatementType(sql);
        this.returnsRows = type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA;
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public void bindText(String value, int index) {
        bind(index, value);
    }

    public void bindLong(long value, int index) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    private void bindAll(SQLiteProgram program) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }

    /** Runs the query with the bound values; the cursor starts before the first row. */
    private Cursor rows() {
        if (cursor == null) {
            cursor = db.rawQueryWithFactory((database, driver, editTable, query) -> {
                bindAll(query);
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null);
        }
        return cursor;
    }

    public boolean step() {
        if (returnsRows) {
            return rows().moveToNext();
        }
        if (!executed) {
            executed = true;
            try (SQLiteStatement statement = db.compileStatement(sql)) {
                bindAll(statement);
                statement.execute();
            }
        }
        return false;
    }

    /** Back to before the first row (a query) or to not yet run (any other statement), keeping the bindings. */
    public void reset() {
        // Unlike androidx.sqlite, which runs the query again on the next step with the current
        // bindings, this stub only rewinds its first cursor, so values bound after the first step,
        // and data changed since, are not seen.
        if (cursor != null) {
            cursor.moveToPosition(-1);
        }
        executed = false;
    }

    private Cursor row() {
        if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) {
            throw new IllegalStateException("no row: step() first");
        }
        return cursor;
    }

    public long getLong(int column) {
        return row().getLong(column);
    }

    public String getText(int column) {
        return row().getString(column);
    }

    public boolean getBoolean(int column) {
        return getLong(column) != 0L;
    }

    public boolean isNull(int column) {
        return row().isNull(column);
    }

    public int getColumnCount() {
        return rows().getColumnCount();
    }

    public String getColumnName(int column) {
        return rows().getColumnName(column);
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
