/*
 * Moves the database from version 1 to 2 by creating the easy-day table, keyed by plan date, and
 * the table of its task moves, indexed by plan date.
 */
package unnamed

import androidx.room.migration.Migration

/** Version 2 added the easy day: the day's record and the tasks it moved to later dates. */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: Database) {
        // IF NOT EXISTS lets these statements run without error where the tables already exist;
        // good_was_open defaults to 0.
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `easy_day` (`plan_date` TEXT NOT NULL, `applied_at` INTEGER NOT NULL, `prior_task_id` TEXT, `prior_minutes` INTEGER, `good_was_open` INTEGER NOT NULL DEFAULT 0, `device_id` TEXT NOT NULL, PRIMARY KEY(`plan_date`))")
        SqlRunner.execute(db, "CREATE TABLE IF NOT EXISTS `easy_day_move` (`id` TEXT NOT NULL, `plan_date` TEXT NOT NULL, `task_id` TEXT NOT NULL, `from_date` TEXT NOT NULL, `to_date` TEXT NOT NULL, `device_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        SqlRunner.execute(db, "CREATE INDEX IF NOT EXISTS `idx_easy_day_move_date` ON `easy_day_move` (`plan_date`)")
    }
}
