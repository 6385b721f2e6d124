package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Never returns normally: the loop runs until cancellation or an exception ends it.
 */
internal suspend fun ij1.cleanCache(clock: f9): Nothing {
    // These buffers are created once and handed to tw again on every pass.
    val compositions = ArrayList<Any?>()
    val references = ArrayList<fz0>()
    val applyList = ArrayList<Any?>()
    val pendingSet = q01()
    val trackedSet = q01()
    val changedValues = q01()
    val changedValueSet = mo1(changedValues)
    val visitedSet = q01()

    while (true) {
        synchronized(c) {}
        if (!C()) {
            // wait until there is work; resume at once if it showed up meanwhile
            suspendCancellableCoroutine<Unit> { co ->
                val ready = synchronized(c) {
                    // Checking C() and storing r under one lock on c leaves no window between the
                    // check and the store.
                    if (C()) {
                        co
                    } else {
                        r = co
                        null
                    }
                }
                ready?.resume(Unit)
            }
        }
        // When K() is false the loop restarts and clock.a is not called.
        if (!K()) continue

        clock.a(
            tw(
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

        // Snapshot l, pair each fz0 with what n.g returns, and clear l, m.g, m.h, o and n within
        // one lock.
        val h: h01 = synchronized(c) {
            if (l.j()) {
                val h1 = rz0.b(l)
                l.a()
                val m1 = m
                (m1.g as p01).a()
                (m1.h as p01).a()
                o.a()
                val result = h01(h1.b)
                val items = h1.a
                val count = h1.b
                for (i1 in 0 until count) {
                    val fz = items[i1] as fz0
                    val removed = n.g(fz)
                    result.a(ib1(fz, removed))
                }
                n.a()
                result
            } else {
                c71.b
            }
        }
        val pairs = h.a
        val pairCount = h.b
        for (i1 in 0 until pairCount) {
            val pair = pairs[i1] as ib1
            val reference = pair.f as fz0
            val state = pair.g as ez0?
            // A state that nothing took back is disposed by the composition it was taken from.
            if (state != null) reference.composition.disposeUnusedMovableContent(state)
        }

        val tracker = b
        (tracker.b as zc).set(0)
        (tracker.c as nd).g(n11(8))
    }
}

internal fun onEvicted(
    ij: ij1,
    list: MutableList<*>,
    list1: MutableList<*>,
    list2: MutableList<*>,
    q: q01,
    q1: q01,
    q2: q01,
    q3: q01,
) {
    // Everything runs under ij.c; list2, q and q3 entries get a() then ij.L, while q1 entries only
    // get g().
    synchronized(ij.c) {
        list.clear()
        list1.clear()
        val size = list2.size
        for (i in 0 until size) {
            val composition = list2[i] as fp
            composition.a()
            ij.L(composition)
        }
        list2.clear()

        // walk the occupied slots recorded in each set's metadata words
        run {
            // Each metadata Long covers eight slots, one byte each; a byte below 128 marks a
            // filled slot at group*8 + slot.
            val elements = q.b
            val metadata = q.a
            val last = metadata.size - 2
            // With fewer than two metadata words nothing is walked.
            if (last >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                        // Count is 8 while group < last and 7 at group == last; e.g. three words
                        // walk groups 0 and 1, reading 15 slots.
                        val count = 8 - ((group - last).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                val composition = elements[(group shl 3) + slot] as fp
                                composition.a()
                                ij.L(composition)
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
        q.b()

        run {
            val elements = q1.b
            val metadata = q1.a
            val last = metadata.size - 2
            if (last >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                        val count = 8 - ((group - last).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                (elements[(group shl 3) + slot] as fp).g()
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
        q1.b()
        // q2 is reset without its entries being visited.
        q2.b()

        run {
            val elements = q3.b
            val metadata = q3.a
            val last = metadata.size - 2
            if (last >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                        val count = 8 - ((group - last).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                val composition = elements[(group shl 3) + slot] as fp
                                composition.a()
                                ij.L(composition)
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
        q3.b()
    }
}

internal fun drainPending(list: MutableList<fz0>, ij: ij1) {
    list.clear()
    // Copying and clearing ij.k happen in one hold of ij.c, so nothing added under that lock falls
    // between them.
    synchronized(ij.c) {
        val k = ij.k
        val size = k.size
        for (i in 0 until size) {
            list.add(k[i] as fz0)
        }
        ij.k.clear()
    }
}
