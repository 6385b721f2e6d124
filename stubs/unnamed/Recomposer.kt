package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * Stand-in (renamed) for Compose's Recomposer, with the members its frame loop reads: the state lock,
 * whether work is scheduled, the continuation waiting for work, the recording of pending
 * modifications and of a failed composition, the movable content awaiting insertion, the removed
 * movable content, the nested states, the states available for reuse, the pending nested
 * extractions and the change tracker.
 */
abstract class Recomposer {
    @JvmField
    val stateLock = Any()

    @JvmField
    var workContinuation: CancellableContinuation<Unit>? = null

    @JvmField
    val movableContentAwaitingInsert = ArrayList<Any?>()

    /** The recomposer's state flow. */
    @JvmField
    val currentState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(RecomposerState.Idle)

    abstract val movableContentRemoved: Removed

    abstract val nestedStates: Nested

    abstract val statesAvailable: Available

    abstract val nestedExtractionsPending: Clearable

    abstract val changeTracker: Tracker

    abstract fun hasWork(): Boolean

    abstract fun recordModifications(): Boolean

    abstract fun recordFailedComposition(composition: ControlledComposition)

    /** Removed movable content: isNotEmpty(), clear() clears. */
    interface Removed : Clearable {
        fun isNotEmpty(): Boolean
    }

    interface Available : Clearable {
        fun get(reference: MovableContentStateReference): Any?
    }

    interface Clearable {
        fun clear()
    }

    class Nested(@JvmField var contentMap: Any?, @JvmField var containerGroups: Any?)

    class Tracker(@JvmField val counter: Any?, @JvmField val state: Any?)
}
