// Stand-ins for small library helpers AppUtils calls: Room's column lookup, Kotlin's
// requireNotNull and lerp, and Compose's snapshot read-observation switch (the stand-in has no
// snapshots, so there is nothing to suspend).
package unnamed

object Support {
    /** A column's index in the statement's result, or -1 (Room's columnIndexOf). */
    @JvmStatic
    fun columnIndexOf(statement: Statement, name: String): Int =
        (0 until statement.getColumnCount()).firstOrNull { statement.getColumnName(it) == name || statement.getColumnName(it) == "`$name`" } ?: -1

    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = requireNotNull(value) { message }

    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

    @JvmStatic
    fun currentSnapshot(): SnapshotView? = null

    @JvmStatic
    fun enterSnapshot(snapshot: SnapshotView?): SnapshotView? = snapshot

    @JvmStatic
    fun exitSnapshot(snapshot: SnapshotView?, previous: SnapshotView?, observer: Any?) = Unit
}

/** A Compose snapshot as the read-observation switch sees it. */
class SnapshotView(private val observer: ((Any) -> Unit)?) {
    fun readObserver(): ((Any) -> Unit)? = observer
}

/** Room's foreign-key column pair: key id, position in the key, from and to column. */
class ForeignKeyInfo(@JvmField val id: Int, @JvmField val sequence: Int, @JvmField val from: String, @JvmField val to: String) :
    Comparable<ForeignKeyInfo> {
    override fun compareTo(other: ForeignKeyInfo): Int = compareValuesBy(this, other, { it.id }, { it.sequence })
}
