/*
 * Gives the database a holder and builds a schema delegate over this instance each time an open
 * delegate is asked for.
 */
package app.normal.data.db

import unnamed.DatabaseHolder
import unnamed.DatabaseOpenDelegate
import unnamed.SchemaOpenDelegate

/** The generated side of [NormalDatabase]: its schema delegate and invalidation state. */
class NormalDatabase_Impl : NormalDatabase() {
    val holder = DatabaseHolder()

    override fun createOpenDelegate(): DatabaseOpenDelegate = SchemaOpenDelegate(this)
}
