// Stand-in for androidx.room.migration.Migration (room-runtime): moves a database from one schema
// version to the next.
package androidx.room.migration

import unnamed.Database

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    /**
     * Room's Migration takes a SupportSQLiteDatabase, but this one takes a Database.
     */
    abstract fun migrate(db: Database)
}
