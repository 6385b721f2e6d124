// Stand-ins for the androidx.savedstate registry pieces SavedStateController's registry roles call
// (SavedStateRegistryImpl, SavedStateProvider, the Recreator's provider and handler), and the
// lifecycle state they check against.
package unnamed

import android.os.Bundle

interface SavedStateProvider {
    fun saveState(): Bundle
}

enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

interface LifecycleView {
    val currentState: LifecycleState
}

interface SavedStateOwner {
    fun registry(): LifecycleView
}

class SavedStateRegistryImpl(val owner: SavedStateOwner) {
    val lock = Any()
    val providers = ScatterMap()
    var attached = false
    var isRestored = false
    var restoredState: Bundle? = null
    var isAllowingSavingState = true

    fun performAttach() {
        check(owner.registry().currentState == LifecycleState.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        attached = true
    }
}

/** Saves the names of the classes to recreate when the owner comes back. */
class RecreatorProvider(val registry: SavedStateController) : SavedStateProvider {
    val classNames = LinkedHashSet<String>()

    override fun saveState(): Bundle = Bundle().apply { putStringArrayList("classes_to_restore", ArrayList(classNames)) }
}

/** The class the Recreator builds again after recreation; it needs a no-argument constructor. */
class RecreationHandler

/**
 * Stand-in for androidx.collection's MutableScatterMap as its walkers read it: keys and
 * values in slots, and one control byte per slot packed eight to a Long (0x80 empty, below 0x80
 * full, 0xFF the sentinel after the last slot). Linear probing.
 */
class ScatterMap {
    var keys: Array<Any?> = arrayOfNulls(0)
    var values: Array<Any?> = arrayOfNulls(0)
    var metadata: LongArray = LongArray(0)
    private var capacity = 0
    private var size = 0

    init {
        allocate(7)
    }

    private fun allocate(newCapacity: Int) {
        capacity = newCapacity
        keys = arrayOfNulls(newCapacity)
        values = arrayOfNulls(newCapacity)
        metadata = LongArray(((newCapacity + 1 + 7 + 7) and 7.inv()) shr 3) { EMPTY_GROUP }
        writeControl(newCapacity, 0xFF)
    }

    private fun control(index: Int): Int = ((metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xFFL).toInt()

    private fun writeControl(index: Int, value: Int) {
        val shift = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (0xFFL shl shift).inv()) or (value.toLong() shl shift)
    }

    private fun slotOf(key: Any?): Int {
        var index = (key.hashCode() and Int.MAX_VALUE) % capacity
        repeat(capacity) {
            val c = control(index)
            if (c == 0x80) return -1
            if (c < 0x80 && keys[index] == key) return index
            index = (index + 1) % capacity
        }
        return -1
    }

    operator fun get(key: Any?): Any? = slotOf(key).let { if (it < 0) null else values[it] }

    fun containsKey(key: Any?): Boolean = slotOf(key) >= 0

    fun forEach(action: (Any?, Any?) -> Unit) {
        for (i in 0 until capacity) if (control(i) < 0x80) action(keys[i], values[i])
    }

    fun putAll(other: ScatterMap) = other.forEach { key, value -> set(key, value) }

    operator fun set(key: Any?, value: Any?) {
        val found = slotOf(key)
        if (found >= 0) {
            values[found] = value
            return
        }
        if ((size + 1) * 8 > capacity * 7) {
            val old = ArrayList<Pair<Any?, Any?>>(size)
            forEach { k, v -> old.add(k to v) }
            allocate(capacity * 2 + 1)
            size = 0
            old.forEach { (k, v) -> set(k, v) }
        }
        var index = (key.hashCode() and Int.MAX_VALUE) % capacity
        while (control(index) < 0x80) index = (index + 1) % capacity
        keys[index] = key
        values[index] = value
        writeControl(index, key.hashCode() and 0x7F)
        size++
    }

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
