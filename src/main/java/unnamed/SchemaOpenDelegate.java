/*
 * Describes and maintains a fixed SQLite schema of seven tables (task, daily_plan, daily_action,
 * activity_session, recommendation_event, easy_day, easy_day_move) and their indexes for a
 * NormalDatabase_Impl. createAllTables issues the CREATE statements and records an identity hash
 * row, and dropAllTables removes the seven tables. onOpen checks whether the connection is
 * read-only and, if it is writable, rebuilds a modification-log table and marks the shared
 * invalidation state as invalidated under its lock. onPreMigrate removes triggers whose names
 * carry a fixed prefix. onValidateSchema rebuilds the expected description of each table and
 * compares it with what TableReader reads from the database, stopping at the first difference.
 */
package unnamed;

import app.normal.data.db.NormalDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class SchemaOpenDelegate extends DatabaseOpenDelegate {
    /**
     * Used only by onOpen, to reach the holder whose config carries the invalidation settings and
     * state.
     */
    public final NormalDatabase_Impl database;

    public SchemaOpenDelegate(NormalDatabase_Impl database) {
        // The first string passed here is the same identity_hash that createAllTables writes into
        // room_master_table, so the two literals must be changed together.
        super(2, "2f3ea47f062840790bfb1a679c5494f6", "878bccacbd1a602bc2ebe883d50f1661");
        this.database = database;
    }

    @Override
    public final void createAllTables(Database db) {
        // Every CREATE uses IF NOT EXISTS, so running this method again on a database that already
        // has the tables leaves existing data in place instead of failing. Dates such as due_date
        // are stored as TEXT, while the *_at timestamps are INTEGER.
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `owner_id` TEXT, `title` TEXT NOT NULL, `importance` INTEGER NOT NULL DEFAULT 1, `due_date` TEXT, `estimate_minutes` INTEGER, `status` TEXT NOT NULL DEFAULT 'open', `completed_at` INTEGER, `postponed_count` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `version` INTEGER NOT NULL DEFAULT 1, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite index puts status first, so SQLite can use it for lookups by status alone
        // or by status plus due_date, but not by due_date alone.
        SqlRunner.execute(db, "CREATE INDEX IF NOT EXISTS `idx_task_status_due` ON `task` (`status`, `due_date`)");
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `daily_plan` (`plan_date` TEXT NOT NULL, `owner_id` TEXT, `time_zone` TEXT NOT NULL, `completed_at` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `version` INTEGER NOT NULL DEFAULT 1, `device_id` TEXT NOT NULL, PRIMARY KEY(`plan_date`))");
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `daily_action` (`id` TEXT NOT NULL, `owner_id` TEXT, `plan_date` TEXT NOT NULL, `slot` TEXT NOT NULL, `action_type` TEXT NOT NULL, `task_id` TEXT, `action_key` TEXT, `minutes` INTEGER, `state` TEXT NOT NULL DEFAULT 'open', `completed_at` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `version` INTEGER NOT NULL DEFAULT 1, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SqlRunner.execute(db, "CREATE INDEX IF NOT EXISTS `idx_daily_action_date` ON `daily_action` (`plan_date`)");
        SqlRunner.execute(db, "CREATE INDEX IF NOT EXISTS `idx_daily_action_task` ON `daily_action` (`task_id`)");
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `activity_session` (`id` TEXT NOT NULL, `owner_id` TEXT, `session_date` TEXT NOT NULL, `activity` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `source` TEXT NOT NULL, `daily_action_id` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `version` INTEGER NOT NULL DEFAULT 1, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SqlRunner.execute(db, "CREATE INDEX IF NOT EXISTS `idx_activity_session_date` ON `activity_session` (`session_date`)");
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `recommendation_event` (`id` TEXT NOT NULL, `rec_key` TEXT NOT NULL, `kind` TEXT NOT NULL, `event_type` TEXT NOT NULL, `at_ms` INTEGER NOT NULL, `until_ms` INTEGER, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SqlRunner.execute(db, "CREATE INDEX IF NOT EXISTS `idx_rec_event_at` ON `recommendation_event` (`at_ms`)");
        SqlRunner.execute(db, "CREATE INDEX IF NOT EXISTS `idx_rec_event_key` ON `recommendation_event` (`rec_key`)");
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `easy_day` (`plan_date` TEXT NOT NULL, `applied_at` INTEGER NOT NULL, `prior_task_id` TEXT, `prior_minutes` INTEGER, `good_was_open` INTEGER NOT NULL DEFAULT 0, `device_id` TEXT NOT NULL, PRIMARY KEY(`plan_date`))");
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `easy_day_move` (`id` TEXT NOT NULL, `plan_date` TEXT NOT NULL, `task_id` TEXT NOT NULL, `from_date` TEXT NOT NULL, `to_date` TEXT NOT NULL, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SqlRunner.execute(db, "CREATE INDEX IF NOT EXISTS `idx_easy_day_move_date` ON `easy_day_move` (`plan_date`)");
        // The bookkeeping table has no backquotes and is not in the drop list, so dropAllTables
        // leaves it and its identity row in place.
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because id is the primary key and the statement is INSERT OR REPLACE, repeated runs
        // overwrite the one row with this fixed id rather than adding rows.
        SqlRunner.execute(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f3ea47f062840790bfb1a679c5494f6')");
    }

    @Override
    public final void dropAllTables(Database db) {
        // SQLite drops each table's indexes along with the table, so no separate DROP INDEX
        // statements are needed. Dropping in this order is harmless because none of the tables
        // declares a foreign key.
        SqlRunner.execute(db, "DROP TABLE IF EXISTS `task`");
        SqlRunner.execute(db, "DROP TABLE IF EXISTS `daily_plan`");
        SqlRunner.execute(db, "DROP TABLE IF EXISTS `daily_action`");
        SqlRunner.execute(db, "DROP TABLE IF EXISTS `activity_session`");
        SqlRunner.execute(db, "DROP TABLE IF EXISTS `recommendation_event`");
        SqlRunner.execute(db, "DROP TABLE IF EXISTS `easy_day`");
        SqlRunner.execute(db, "DROP TABLE IF EXISTS `easy_day_move`");
    }

    @Override
    public final void onCreate(Database db) {
    }

    @Override
    public final void onOpen(Database db) {
        // The holder's config supplies both the temporary flag and the invalidation state used
        // below.
        DatabaseHolder holder = this.database.getHolder();
        InvalidationConfig invalidationConfig = holder.config;
        boolean queryOnly;
        Statement cursorQuery = db.query("PRAGMA query_only");
        try {
            cursorQuery.step();
            queryOnly = cursorQuery.getBoolean(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CursorCloser.close(cursorQuery, e);
            }
        }
        // Reached only after a successful read; the cursor is closed with no exception before any
        // other statement runs on this connection.
        CursorCloser.close(cursorQuery, null);
        // Set up the modification log table unless the connection is read-only.
        if (!queryOnly) {
            // temp_store = MEMORY keeps temporary tables in memory, and recursive_triggers = 1
            // allows triggers to fire from within other triggers' writes.
            SqlRunner.execute(db, "PRAGMA temp_store = MEMORY");
            SqlRunner.execute(db, "PRAGMA recursive_triggers = 1");
            // Dropping first means every open starts with an empty log, whichever of the two
            // CREATE forms below is chosen.
            SqlRunner.execute(db, "DROP TABLE IF EXISTS room_table_modification_log");
            // With the temporary flag set, the log is a TEMP table visible only to this
            // connection.
            if (invalidationConfig.temporary) {
                SqlRunner.execute(db, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Otherwise the same CREATE text is passed through SqlStrings.replace with "TEMP"
                // and an empty string before it runs.
                SqlRunner.execute(db, SqlStrings.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            // The flag is set while holding the state's ReentrantLock, so any other code that
            // takes the same lock before reading it sees the update. The unlock sits in finally so
            // an exception cannot leave the lock held.
            InvalidationState invalidationState = invalidationConfig.state;
            ReentrantLock reentrantLock = invalidationState.lock;
            reentrantLock.lock();
            try {
                invalidationState.invalidated = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        synchronized (holder.lock) {
        }
    }

    @Override
    public final void onPostMigrate(Database db) {
    }

    @Override
    public final void onPreMigrate(Database db) {
        // Trigger names are all gathered first and the cursor is closed before any DROP runs, so
        // the schema is not altered while sqlite_master is still being read.
        NameList list = CollectionHelpers.createNameList();
        Statement cursorQuery = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursorQuery.step()) {
                list.add(cursorQuery.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CursorCloser.close(cursorQuery, e);
            }
        }
        CursorCloser.close(cursorQuery, null);
        // Drop FTS content sync triggers before migrating.
        ListIterator iterator = CollectionHelpers.toList(list).listIterator(0);
        // Walks the gathered names from index 0; an empty list means no statements run.
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers whose names begin with room_fts_content_sync_ are dropped; every other
            // trigger stays. For example, room_fts_content_sync_notes_BEFORE_UPDATE would be
            // dropped, while a trigger named audit_task would not.
            if (SqlStrings.startsWith(triggerName, "room_fts_content_sync_")) {
                // The name is appended without quoting, so the drop relies on the trigger names
                // being plain identifiers as read back from sqlite_master.
                SqlRunner.execute(db, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final SchemaValidation onValidateSchema(Database db) {
        // A LinkedHashMap keeps the columns in insertion order, which here matches the column
        // order of the CREATE TABLE statement for task.
        Map mapCreateStringMap = new LinkedHashMap<>();
        // The fourth argument is 1 only for the column declared PRIMARY KEY in createAllTables and
        // 0 for the rest, and the boolean is true exactly for NOT NULL columns.
        mapCreateStringMap.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        mapCreateStringMap.put("owner_id", new ColumnSpec("owner_id", "TEXT", false, 0, null, 1));
        mapCreateStringMap.put("title", new ColumnSpec("title", "TEXT", true, 0, null, 1));
        // Defaults are kept as the SQL text from the DDL, here "1"; changing a DEFAULT in
        // createAllTables without changing the matching string here makes validation fail.
        mapCreateStringMap.put("importance", new ColumnSpec("importance", "INTEGER", true, 0, "1", 1));
        mapCreateStringMap.put("due_date", new ColumnSpec("due_date", "TEXT", false, 0, null, 1));
        mapCreateStringMap.put("estimate_minutes", new ColumnSpec("estimate_minutes", "INTEGER", false, 0, null, 1));
        // Text defaults keep their SQL quotes, so the expected value is "'open'" rather than
        // "open".
        mapCreateStringMap.put("status", new ColumnSpec("status", "TEXT", true, 0, "'open'", 1));
        mapCreateStringMap.put("completed_at", new ColumnSpec("completed_at", "INTEGER", false, 0, null, 1));
        mapCreateStringMap.put("postponed_count", new ColumnSpec("postponed_count", "INTEGER", true, 0, "0", 1));
        mapCreateStringMap.put("created_at", new ColumnSpec("created_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap.put("updated_at", new ColumnSpec("updated_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap.put("deleted_at", new ColumnSpec("deleted_at", "INTEGER", false, 0, null, 1));
        mapCreateStringMap.put("version", new ColumnSpec("version", "INTEGER", true, 0, "1", 1));
        mapCreateStringMap.put("device_id", new ColumnSpec("device_id", "TEXT", true, 0, null, 1));
        // None of the seven tables declares a foreign key, so every expected foreign-key set stays
        // empty.
        LinkedHashSet linkedHashSetCreateForeignKeySet = new LinkedHashSet<>();
        LinkedHashSet linkedHashSetCreateSet = new LinkedHashSet<>();
        // Index columns and their sort orders are paired by position: status and due_date both
        // ASC, matching the index created in createAllTables.
        linkedHashSetCreateSet.add(new IndexSpec("idx_task_status_due", false, CollectionHelpers.listOf(new String[]{"status", "due_date"}), CollectionHelpers.listOf(new String[]{"ASC", "ASC"})));
        TableSpec tableSpec = new TableSpec("task", mapCreateStringMap, linkedHashSetCreateForeignKeySet, linkedHashSetCreateSet);
        // The actual structure is read back from the database by table name and compared with the
        // expected one as a whole.
        TableSpec tableSpecRead = TableReader.read(db, "task");
        // For example, if idx_task_status_due were missing, the expected index set would hold one
        // entry and the read one none, so the specs differ and the method returns false with both
        // printouts, without checking the remaining six tables.
        if (!tableSpec.equals(tableSpecRead)) {
            return new SchemaValidation("task(app.normal.data.db.TaskEntity).\n Expected:\n" + tableSpec + "\n Found:\n" + tableSpecRead, false);
        }
        // daily_plan is keyed by plan_date rather than an id and has no index, so its expected
        // index set stays empty.
        Map mapCreateStringMap2 = new LinkedHashMap<>();
        mapCreateStringMap2.put("plan_date", new ColumnSpec("plan_date", "TEXT", true, 1, null, 1));
        mapCreateStringMap2.put("owner_id", new ColumnSpec("owner_id", "TEXT", false, 0, null, 1));
        mapCreateStringMap2.put("time_zone", new ColumnSpec("time_zone", "TEXT", true, 0, null, 1));
        mapCreateStringMap2.put("completed_at", new ColumnSpec("completed_at", "INTEGER", false, 0, null, 1));
        mapCreateStringMap2.put("created_at", new ColumnSpec("created_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap2.put("updated_at", new ColumnSpec("updated_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap2.put("version", new ColumnSpec("version", "INTEGER", true, 0, "1", 1));
        mapCreateStringMap2.put("device_id", new ColumnSpec("device_id", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSetCreateForeignKeySet2 = new LinkedHashSet<>();
        LinkedHashSet linkedHashSetCreateSet2 = new LinkedHashSet<>();
        TableSpec tableSpec2 = new TableSpec("daily_plan", mapCreateStringMap2, linkedHashSetCreateForeignKeySet2, linkedHashSetCreateSet2);
        TableSpec tableSpecRead2 = TableReader.read(db, "daily_plan");
        if (!tableSpec2.equals(tableSpecRead2)) {
            return new SchemaValidation("daily_plan(app.normal.data.db.DailyPlanEntity).\n Expected:\n" + tableSpec2 + "\n Found:\n" + tableSpecRead2, false);
        }
        Map mapCreateStringMap3 = new LinkedHashMap<>();
        mapCreateStringMap3.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        mapCreateStringMap3.put("owner_id", new ColumnSpec("owner_id", "TEXT", false, 0, null, 1));
        mapCreateStringMap3.put("plan_date", new ColumnSpec("plan_date", "TEXT", true, 0, null, 1));
        mapCreateStringMap3.put("slot", new ColumnSpec("slot", "TEXT", true, 0, null, 1));
        mapCreateStringMap3.put("action_type", new ColumnSpec("action_type", "TEXT", true, 0, null, 1));
        mapCreateStringMap3.put("task_id", new ColumnSpec("task_id", "TEXT", false, 0, null, 1));
        mapCreateStringMap3.put("action_key", new ColumnSpec("action_key", "TEXT", false, 0, null, 1));
        mapCreateStringMap3.put("minutes", new ColumnSpec("minutes", "INTEGER", false, 0, null, 1));
        mapCreateStringMap3.put("state", new ColumnSpec("state", "TEXT", true, 0, "'open'", 1));
        mapCreateStringMap3.put("completed_at", new ColumnSpec("completed_at", "INTEGER", false, 0, null, 1));
        mapCreateStringMap3.put("created_at", new ColumnSpec("created_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap3.put("updated_at", new ColumnSpec("updated_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap3.put("version", new ColumnSpec("version", "INTEGER", true, 0, "1", 1));
        mapCreateStringMap3.put("device_id", new ColumnSpec("device_id", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSetCreateForeignKeySet3 = new LinkedHashSet<>();
        LinkedHashSet linkedHashSetCreateSet3 = new LinkedHashSet<>();
        // daily_action has two single-column indexes, one on plan_date and one on task_id, each
        // listed here with one column and one sort order.
        linkedHashSetCreateSet3.add(new IndexSpec("idx_daily_action_date", false, CollectionHelpers.listOfOne("plan_date"), CollectionHelpers.listOfOne("ASC")));
        linkedHashSetCreateSet3.add(new IndexSpec("idx_daily_action_task", false, CollectionHelpers.listOfOne("task_id"), CollectionHelpers.listOfOne("ASC")));
        TableSpec tableSpec3 = new TableSpec("daily_action", mapCreateStringMap3, linkedHashSetCreateForeignKeySet3, linkedHashSetCreateSet3);
        TableSpec tableSpecRead3 = TableReader.read(db, "daily_action");
        if (!tableSpec3.equals(tableSpecRead3)) {
            return new SchemaValidation("daily_action(app.normal.data.db.DailyActionEntity).\n Expected:\n" + tableSpec3 + "\n Found:\n" + tableSpecRead3, false);
        }
        Map mapCreateStringMap4 = new LinkedHashMap<>();
        mapCreateStringMap4.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        mapCreateStringMap4.put("owner_id", new ColumnSpec("owner_id", "TEXT", false, 0, null, 1));
        mapCreateStringMap4.put("session_date", new ColumnSpec("session_date", "TEXT", true, 0, null, 1));
        mapCreateStringMap4.put("activity", new ColumnSpec("activity", "TEXT", true, 0, null, 1));
        mapCreateStringMap4.put("minutes", new ColumnSpec("minutes", "INTEGER", true, 0, null, 1));
        mapCreateStringMap4.put("source", new ColumnSpec("source", "TEXT", true, 0, null, 1));
        mapCreateStringMap4.put("daily_action_id", new ColumnSpec("daily_action_id", "TEXT", false, 0, null, 1));
        mapCreateStringMap4.put("created_at", new ColumnSpec("created_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap4.put("updated_at", new ColumnSpec("updated_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap4.put("deleted_at", new ColumnSpec("deleted_at", "INTEGER", false, 0, null, 1));
        mapCreateStringMap4.put("version", new ColumnSpec("version", "INTEGER", true, 0, "1", 1));
        mapCreateStringMap4.put("device_id", new ColumnSpec("device_id", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSetCreateForeignKeySet4 = new LinkedHashSet<>();
        LinkedHashSet linkedHashSetCreateSet4 = new LinkedHashSet<>();
        linkedHashSetCreateSet4.add(new IndexSpec("idx_activity_session_date", false, CollectionHelpers.listOfOne("session_date"), CollectionHelpers.listOfOne("ASC")));
        TableSpec tableSpec4 = new TableSpec("activity_session", mapCreateStringMap4, linkedHashSetCreateForeignKeySet4, linkedHashSetCreateSet4);
        TableSpec tableSpecRead4 = TableReader.read(db, "activity_session");
        if (!tableSpec4.equals(tableSpecRead4)) {
            return new SchemaValidation("activity_session(app.normal.data.db.ActivitySessionEntity).\n Expected:\n" + tableSpec4 + "\n Found:\n" + tableSpecRead4, false);
        }
        Map mapCreateStringMap5 = new LinkedHashMap<>();
        // recommendation_event has no owner_id, created_at or version columns, so its expected
        // column map lists only the seven columns from its CREATE statement.
        mapCreateStringMap5.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        mapCreateStringMap5.put("rec_key", new ColumnSpec("rec_key", "TEXT", true, 0, null, 1));
        mapCreateStringMap5.put("kind", new ColumnSpec("kind", "TEXT", true, 0, null, 1));
        mapCreateStringMap5.put("event_type", new ColumnSpec("event_type", "TEXT", true, 0, null, 1));
        mapCreateStringMap5.put("at_ms", new ColumnSpec("at_ms", "INTEGER", true, 0, null, 1));
        mapCreateStringMap5.put("until_ms", new ColumnSpec("until_ms", "INTEGER", false, 0, null, 1));
        mapCreateStringMap5.put("device_id", new ColumnSpec("device_id", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSetCreateForeignKeySet5 = new LinkedHashSet<>();
        LinkedHashSet linkedHashSetCreateSet5 = new LinkedHashSet<>();
        linkedHashSetCreateSet5.add(new IndexSpec("idx_rec_event_at", false, CollectionHelpers.listOfOne("at_ms"), CollectionHelpers.listOfOne("ASC")));
        linkedHashSetCreateSet5.add(new IndexSpec("idx_rec_event_key", false, CollectionHelpers.listOfOne("rec_key"), CollectionHelpers.listOfOne("ASC")));
        TableSpec tableSpec5 = new TableSpec("recommendation_event", mapCreateStringMap5, linkedHashSetCreateForeignKeySet5, linkedHashSetCreateSet5);
        TableSpec tableSpecRead5 = TableReader.read(db, "recommendation_event");
        if (!tableSpec5.equals(tableSpecRead5)) {
            return new SchemaValidation("recommendation_event(app.normal.data.db.RecommendationEventEntity).\n Expected:\n" + tableSpec5 + "\n Found:\n" + tableSpecRead5, false);
        }
        Map mapCreateStringMap6 = new LinkedHashMap<>();
        // easy_day, like daily_plan, uses plan_date as its primary key.
        mapCreateStringMap6.put("plan_date", new ColumnSpec("plan_date", "TEXT", true, 1, null, 1));
        mapCreateStringMap6.put("applied_at", new ColumnSpec("applied_at", "INTEGER", true, 0, null, 1));
        mapCreateStringMap6.put("prior_task_id", new ColumnSpec("prior_task_id", "TEXT", false, 0, null, 1));
        mapCreateStringMap6.put("prior_minutes", new ColumnSpec("prior_minutes", "INTEGER", false, 0, null, 1));
        // good_was_open is an INTEGER that is NOT NULL with default "0", matching its DDL.
        mapCreateStringMap6.put("good_was_open", new ColumnSpec("good_was_open", "INTEGER", true, 0, "0", 1));
        mapCreateStringMap6.put("device_id", new ColumnSpec("device_id", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSetCreateForeignKeySet6 = new LinkedHashSet<>();
        LinkedHashSet linkedHashSetCreateSet6 = new LinkedHashSet<>();
        TableSpec tableSpec6 = new TableSpec("easy_day", mapCreateStringMap6, linkedHashSetCreateForeignKeySet6, linkedHashSetCreateSet6);
        TableSpec tableSpecRead6 = TableReader.read(db, "easy_day");
        if (!tableSpec6.equals(tableSpecRead6)) {
            return new SchemaValidation("easy_day(app.normal.data.db.EasyDayEntity).\n Expected:\n" + tableSpec6 + "\n Found:\n" + tableSpecRead6, false);
        }
        Map mapCreateStringMap7 = new LinkedHashMap<>();
        // In easy_day_move every column is NOT NULL, so the boolean is true for all six entries.
        mapCreateStringMap7.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        mapCreateStringMap7.put("plan_date", new ColumnSpec("plan_date", "TEXT", true, 0, null, 1));
        mapCreateStringMap7.put("task_id", new ColumnSpec("task_id", "TEXT", true, 0, null, 1));
        mapCreateStringMap7.put("from_date", new ColumnSpec("from_date", "TEXT", true, 0, null, 1));
        mapCreateStringMap7.put("to_date", new ColumnSpec("to_date", "TEXT", true, 0, null, 1));
        mapCreateStringMap7.put("device_id", new ColumnSpec("device_id", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSetCreateForeignKeySet7 = new LinkedHashSet<>();
        LinkedHashSet linkedHashSetCreateSet7 = new LinkedHashSet<>();
        linkedHashSetCreateSet7.add(new IndexSpec("idx_easy_day_move_date", false, CollectionHelpers.listOfOne("plan_date"), CollectionHelpers.listOfOne("ASC")));
        TableSpec tableSpec7 = new TableSpec("easy_day_move", mapCreateStringMap7, linkedHashSetCreateForeignKeySet7, linkedHashSetCreateSet7);
        TableSpec tableSpecRead7 = TableReader.read(db, "easy_day_move");
        if (!tableSpec7.equals(tableSpecRead7)) {
            return new SchemaValidation("easy_day_move(app.normal.data.db.EasyDayMoveEntity).\n Expected:\n" + tableSpec7 + "\n Found:\n" + tableSpecRead7, false);
        }
        // Reached only when all seven tables matched; the message is null and the result is valid.
        return new SchemaValidation(null, true);
    }
}
