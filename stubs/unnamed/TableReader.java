package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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
        // Rows of one key share its id; seq orders the column pairs within it.
        Map<Integer, String[]> keys = new TreeMap<>();
        Map<Integer, TreeMap<Integer, String[]>> pairs = new TreeMap<>();
        try (Statement cursor = db.prepare("PRAGMA foreign_key_list(`" + table + "`)")) {
            int id = DbUtils.columnIndex(cursor, "id");
            int seq = DbUtils.columnIndex(cursor, "seq");
            int refTable = DbUtils.columnIndex(cursor, "table");
            int onDelete = DbUtils.columnIndex(cursor, "on_delete");
            int onUpdate = DbUtils.columnIndex(cursor, "on_update");
            int from = DbUtils.columnIndex(cursor, "from");
            int to = DbUtils.columnIndex(cursor, "to");
            while (cursor.step()) {
                int key = (int) cursor.getLong(id);
                keys.put(key, new String[]{cursor.getText(refTable), cursor.getText(onDelete), cursor.getText(onUpdate)});
                pairs.computeIfAbsent(key, k -> new TreeMap<>())
                        .put((int) cursor.getLong(seq), new String[]{cursor.getText(from), cursor.getText(to)});
            }
        }
        Set<ForeignKeySpec> result = new LinkedHashSet<>();
        for (Map.Entry<Integer, String[]> key : keys.entrySet()) {
            List<String> columns = new ArrayList<>();
            List<String> referenced = new ArrayList<>();
            for (String[] pair : pairs.get(key.getKey()).values()) {
                columns.add(pair[0]);
                referenced.add(pair[1]);
            }
            String[] k = key.getValue();
            result.add(new ForeignKeySpec(k[0], k[1], k[2], columns, referenced));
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
            IndexSpec spec = readIndex(db, index[0], "1".equals(index[1]));
            if (spec == null) {
                return null;
            }
            result.add(spec);
        }
        return result;
    }

    private static IndexSpec readIndex(Database db, String index, boolean unique) {
        TreeMap<Integer, String> columns = new TreeMap<>();
        TreeMap<Integer, String> orders = new TreeMap<>();
        try (Statement cursor = db.prepare("PRAGMA index_xinfo(`" + index + "`)")) {
            int seqno = DbUtils.columnIndex(cursor, "seqno");
            int cid = DbUtils.columnIndex(cursor, "cid");
            int name = DbUtils.columnIndex(cursor, "name");
            int desc = DbUtils.columnIndex(cursor, "desc");
            while (cursor.step()) {
                if (cursor.getLong(cid) < 0) {
                    continue;
                }
                int position = (int) cursor.getLong(seqno);
                columns.put(position, cursor.getText(name));
                orders.put(position, cursor.getLong(desc) > 0 ? "DESC" : "ASC");
            }
        }
        return new IndexSpec(index, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
    }
}
