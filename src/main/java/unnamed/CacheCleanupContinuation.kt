/*
 * Runs an endless frame loop on a Recomposer and offers two helpers that empty its work
 * collections under stateLock. cleanCache makes one set of buffers and reuses it on every pass.
 * Each pass suspends until hasWork() is true, runs RecomposerFrameBody inside
 * clock.withFrameNanos, gathers removed movable content under the lock, and disposes unclaimed
 * states after releasing it. onEvicted abandons or completes the compositions held in the pending
 * collections and records failures with the recomposer. drainPending moves
 * movableContentAwaitingInsert into a caller's list.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The return type is Nothing because the while(true) loop has no exit, so the function ends only
 * by throwing, for example on cancellation.
 */
internal suspend fun Recomposer.cleanCache(clock: MonotonicFrameClock): Nothing {
    // These buffers are created once and handed to RecomposerFrameBody again on every pass.
    val compositions = ArrayList<Any?>()
    val references = ArrayList<MovableContentStateReference>()
    val applyList = ArrayList<Any?>()
    val pendingSet = MutableScatterSet()
    val trackedSet = MutableScatterSet()
    val changedValues = MutableScatterSet()
    val changedValueSet = ScatterSetWrapper(changedValues)
    val visitedSet = MutableScatterSet()

    while (true) {
        synchronized(stateLock) {}
        // When hasWork() is already true, the pass skips suspending altogether.
        if (!hasWork()) {
            // wait until there is work; resume at once if it showed up meanwhile
            suspendCancellableCoroutine<Unit> { continuation ->
                val ready = synchronized(stateLock) {
                    // Checking hasWork() and storing workContinuation under one lock on stateLock
                    // leaves no window between the check and the store.
                    if (hasWork()) {
                        continuation
                    } else {
                        workContinuation = continuation
                        null
                    }
                }
                // resume runs after the synchronized block returns, so the continuation is resumed
                // without stateLock held.
                ready?.resume(Unit)
            }
        }
        // When recordModifications() is false the loop restarts and clock.withFrameNanos is not
        // called.
        if (!recordModifications()) continue

        clock.withFrameNanos(
            RecomposerFrameBody(
                this,
                changedValues,
                visitedSet,
                compositions,
                references,
                pendingSet,
                applyList,
                trackedSet,
                changedValueSet,
                1,
            )
        )

        // Snapshot movableContentRemoved, pair each reference with what statesAvailable.get
        // returns, and clear movableContentRemoved, both maps of nestedStates,
        // nestedExtractionsPending and statesAvailable within one lock.
        val removedStates: MutableObjectList = synchronized(stateLock) {
            // When nothing was removed, the shared ObjectLists.empty is returned, so the disposal
            // loop below runs zero times.
            if (movableContentRemoved.isNotEmpty()) {
                val removed = RemovedContents.asList(movableContentRemoved)
                movableContentRemoved.clear()
                val nested = nestedStates
                (nested.contentMap as MutableScatterMap).clear()
                (nested.containerGroups as MutableScatterMap).clear()
                nestedExtractionsPending.clear()
                val result = MutableObjectList(removed.size)
                val items = removed.content
                val count = removed.size
                for (i in 0 until count) {
                    val reference = items[i] as MovableContentStateReference
                    // Every lookup runs before statesAvailable.clear() at the end of this block,
                    // so each reference is paired with the state stored at that moment; a null
                    // result is kept and skipped later.
                    val availableState = statesAvailable.get(reference)
                    result.add(Pair(reference, availableState))
                }
                statesAvailable.clear()
                result
            } else {
                ObjectLists.empty
            }
        }
        // This loop runs after the synchronized block has returned, so disposeUnusedMovableContent
        // is called without stateLock held.
        val pairs = removedStates.content
        val pairCount = removedStates.size
        for (i in 0 until pairCount) {
            val pair = pairs[i] as Pair<*, *>
            val reference = pair.first as MovableContentStateReference
            val state = pair.second as MovableContentState?
            // A state that nothing took back is disposed by the composition it was taken from.
            if (state != null) reference.composition.disposeUnusedMovableContent(state)
        }

        // Each pass ends by setting the tracker's counter to 0 and replacing its state with a new
        // TrackerState(8).
        val tracker = changeTracker
        (tracker.counter as AtomicInteger).set(0)
        (tracker.state as SettableValue).set(TrackerState(8))
    }
}

internal fun onEvicted(
    recomposer: Recomposer,
    toRecompose: MutableList<*>,
    toInsert: MutableList<*>,
    toApply: MutableList<*>,
    toLateApply: MutableScatterSet,
    toComplete: MutableScatterSet,
    modifiedValues: MutableScatterSet,
    alreadyComposed: MutableScatterSet,
) {
    // Everything runs under recomposer.stateLock; toApply, toLateApply and alreadyComposed entries
    // get abandonChanges() then recomposer.recordFailedComposition, while toComplete entries only
    // get changesApplied().
    synchronized(recomposer.stateLock) {
        // toRecompose and toInsert are emptied without any of their entries being visited.
        toRecompose.clear()
        toInsert.clear()
        val size = toApply.size
        for (i in 0 until size) {
            // Every toApply entry is cast to ControlledComposition, and toApply is cleared only
            // after the whole list has been walked.
            val composition = toApply[i] as ControlledComposition
            composition.abandonChanges()
            recomposer.recordFailedComposition(composition)
        }
        toApply.clear()

        // walk the occupied slots recorded in each set's metadata words
        run {
            // Each metadata word holds one byte for each of 8 slots, so a slot's element index is
            // group shl 3 plus slot; for example, group 2, slot 5 gives index 21.
            val elements = toLateApply.elements
            val metadata = toLateApply.metadata
            // With fewer than two metadata words, last is negative and the set is not walked at
            // all.
            val last = metadata.size - 2
            if (last >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // Only words that pass this test have their slots inspected; any other word is
                    // skipped whole.
                    if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                        // For a group below last, group - last is negative, its inv() is
                        // non-negative and ushr 31 gives 0, so count is 8. At group == last,
                        // 0.inv() is -1 and ushr 31 gives 1, so count is 7. With last = 3, groups
                        // 0 to 2 scan 8 slots and group 3 scans 7.
                        val count = 8 - ((group - last).inv() ushr 31)
                        for (slot in 0 until count) {
                            // The slot's byte is the low 8 bits of the word, and a value below 128
                            // selects the element; shifting right by 8 then brings the next slot's
                            // byte down.
                            if ((word and 0xffL) < 128L) {
                                val composition = elements[(group shl 3) + slot] as ControlledComposition
                                composition.abandonChanges()
                                recomposer.recordFailedComposition(composition)
                            }
                            word = word shr 8
                        }
                        // A count other than 8 arises only at the last group, so this break ends
                        // the walk there.
                        if (count != 8) break
                    }
                    if (group == last) break
                    group++
                }
            }
        }
        toLateApply.clear()

        run {
            // Same slot walk as for toLateApply, but each composition only gets changesApplied()
            // and no failure is recorded.
            val elements = toComplete.elements
            val metadata = toComplete.metadata
            val last = metadata.size - 2
            if (last >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                        val count = 8 - ((group - last).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                (elements[(group shl 3) + slot] as ControlledComposition).changesApplied()
                            }
                            word = word shr 8
                        }
                        if (count != 8) break
                    }
                    if (group == last) break
                    group++
                }
            }
        }
        toComplete.clear()
        // modifiedValues is reset without its entries being visited.
        modifiedValues.clear()

        run {
            // Same walk again; alreadyComposed entries are abandoned and recorded as failed, just
            // as toLateApply entries are.
            val elements = alreadyComposed.elements
            val metadata = alreadyComposed.metadata
            val last = metadata.size - 2
            if (last >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                        val count = 8 - ((group - last).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                val composition = elements[(group shl 3) + slot] as ControlledComposition
                                composition.abandonChanges()
                                recomposer.recordFailedComposition(composition)
                            }
                            word = word shr 8
                        }
                        if (count != 8) break
                    }
                    if (group == last) break
                    group++
                }
            }
        }
        alreadyComposed.clear()
    }
}

internal fun drainPending(toInsert: MutableList<MovableContentStateReference>, recomposer: Recomposer) {
    // Emptying toInsert first means that afterwards it holds exactly the references copied in this
    // call, in the order they had in movableContentAwaitingInsert.
    toInsert.clear()
    // Copying and clearing recomposer.movableContentAwaitingInsert happen in one hold of
    // recomposer.stateLock, so nothing added under that lock falls between them.
    synchronized(recomposer.stateLock) {
        val awaiting = recomposer.movableContentAwaitingInsert
        val size = awaiting.size
        for (i in 0 until size) {
            toInsert.add(awaiting[i] as MovableContentStateReference)
        }
        recomposer.movableContentAwaitingInsert.clear()
    }
}
