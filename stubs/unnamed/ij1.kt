package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * Stand-in (renamed) for Compose's Recomposer, with the members its frame loop reads: c is the state
 * lock, C() whether work is scheduled, r the continuation waiting for work, K() records pending
 * modifications, L(fp) records a failed composition, k the movable content awaiting insertion, l the
 * removed movable content, m the nested states, n the states available for reuse, o the pending
 * nested extractions, b the change tracker.
 */
abstract class ij1 {
    @JvmField
    val c = Any()

    @JvmField
    var r: CancellableContinuation<Unit>? = null

    @JvmField
    val k = ArrayList<Any?>()

    /** The recomposer's state flow. */
    @JvmField
    val u = kotlinx.coroutines.flow.MutableStateFlow<Any?>(RecomposerState.Idle)

    abstract val l: Removed

    abstract val m: Nested

    abstract val n: Available

    abstract val o: Clearable

    abstract val b: Tracker

    abstract fun C(): Boolean

    abstract fun K(): Boolean

    abstract fun L(composition: fp)

    /** Removed movable content: j() is isNotEmpty, a() clears. */
    interface Removed : Clearable {
        fun j(): Boolean
    }

    interface Available : Clearable {
        fun g(reference: fz0): Any?
    }

    interface Clearable {
        fun a()
    }

    class Nested(@JvmField var g: Any?, @JvmField var h: Any?)

    class Tracker(@JvmField val b: Any?, @JvmField val c: Any?)
}
