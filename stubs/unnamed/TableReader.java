package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Room's TableInfo.read: reads a table's schema back through SQLite's PRAGMAs. */
public final class TableReader {
    public static TableSpec read(Database db, String table) {
        return new TableSpec(table, readColumns(db, table), readForeignKeys(db, table), readIndices(db, table));
    }

    private static Map<String, ColumnSpec> readColumns(Database db, String table) {
        Map<String, ColumnSpec> columns = new LinkedHashMap<>();
        try (Statement cursor = db.prepare("PRAGMA table_info(`" + table + "`)")) {
            int name = DbUtils.columnIndex(cursor, "name");
            int type = DbUtils.columnIndex(cursor, "type");
            int notNull = DbUtils.columnIndex(cursor, "notnull");
            int pk = DbUtils.columnIndex(cursor, "pk");
            int defaultValue = DbUtils.columnIndex(cursor, "dflt_value");
            while (cursor.step()) {
                String column = cursor.getText(name);
                columns.put(column, new ColumnSpec(column, cursor.getText(type), cursor.getLong(notNull) != 0L,
                        (int) cursor.getLong(pk), cursor.isNull(defaultValue) ? null : cursor.getText(defaultValue),
                        ColumnSpec.CREATED_FROM_DATABASE));
            }
        }
        return columns;
    }

    private static Set<ForeignKeySpec> readForeignKeys(Database db, String table) {
        Set<ForeignKeySpec> result = new LinkedHashSet<>();
        try (Statement cursor = db.prepare("PRAGMA foreign_key_list(`" + table + "`)")) {
            int id = DbUtils.columnIndex(cursor, "id");
            int seq = DbUtils.columnIndex(cursor, "seq");
            int refTable = DbUtils.columnIndex(cursor, "table");
            int onDelete = DbUtils.columnIndex(cursor, "on_delete");
            int onUpdate = DbUtils.columnIndex(cursor, "on_update");
            List<ForeignKeyInfo> pairs = AppUtils.readForeignKeys(cursor);
            cursor.reset();
            // One row per column pair; the first pair of each key carries the key's own values.
            while (cursor.step()) {
                if (cursor.getLong(seq) != 0L) {
                    continue;
                }
                int key = (int) cursor.getLong(id);
                List<String> columns = new ArrayList<>();
                List<String> referenced = new ArrayList<>();
                for (ForeignKeyInfo pair : pairs) {
                    if (pair.id == key) {
                        columns.add(pair.from);
                        referenced.add(pair.to);
                    }
                }
                result.add(new ForeignKeySpec(cursor.getText(refTable), cursor.getText(onDelete), cursor.getText(onUpdate), columns, referenced));
            }
        }
        return result;
    }

    private static Set<IndexSpec> readIndices(Database db, String table) {
        List<String[]> created = new ArrayList<>();
        try (Statement cursor = db.prepare("PRAGMA index_list(`" + table + "`)")) {
            int name = DbUtils.columnIndex(cursor, "name");
            int origin = DbUtils.columnIndex(cursor, "origin");
            int unique = DbUtils.columnIndex(cursor, "unique");
            while (cursor.step()) {
                // Only indices made by CREATE INDEX; primary-key and UNIQUE-constraint ones are implied.
                if ("c".equals(cursor.getText(origin))) {
                    created.add(new String[]{cursor.getText(name), String.valueOf(cursor.getLong(unique))});
                }
            }
        }
        Set<IndexSpec> result = new LinkedHashSet<>();
        for (String[] index : created) {
            IndexSpec spec = AppUtils.readIndexInfo(db, index[0], "1".equals(index[1]));
            if (spec == null) {
                return null;
            }
            result.add(spec);
        }
        return result;
    }
}
