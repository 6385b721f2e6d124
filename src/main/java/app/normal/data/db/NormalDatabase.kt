package app.normal.data.db

import androidx.room.RoomDatabase

/** The app's database, normal.db: tasks, daily plans and their actions, events and easy days. */
abstract class NormalDatabase : RoomDatabase()
