// Stand-ins for the library classes EmojiMetadataRepo's merged roles reach: animation-core's
// vectors and per-axis float specs, compose-ui's nested-scroll parent, lifecycle-viewmodel's store
// and factory, a navigation-event dispatcher, and emoji2's flatbuffer metadata and codepoint trie.
package unnamed

import java.nio.ByteBuffer
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineScope

/** An animation vector of floats. */
class Vector(size: Int) {
    private val values = FloatArray(size)

    fun size() = values.size

    operator fun get(index: Int) = values[index]

    fun set(value: Float, index: Int) {
        values[index] = value
    }

    fun copy(): Vector = Vector(values.size).also { values.copyInto(it.values) }
}

/** A vectorized animation spec. */
interface VectorSpec {
    fun getValue(playTime: Long, v1: Vector, v2: Vector, v3: Vector): Vector
    fun getEndVelocity(v1: Vector, v2: Vector, v3: Vector): Vector
    fun getVelocity(playTime: Long, v1: Vector, v2: Vector, v3: Vector): Vector
    fun getMaxValue(v1: Vector, v2: Vector, v3: Vector): Long
}

/** A float animation spec: value and velocity at a play time, end velocity, and duration. */
interface ScopeProviderSource {
    fun getValue(playTime: Long, start: Float, end: Float, velocity: Float): Float
    fun getVelocity(playTime: Long, start: Float, end: Float, velocity: Float): Float
    fun getEndVelocity(start: Float, end: Float, velocity: Float): Float
    fun getMaxValue(start: Float, end: Float, velocity: Float): Long
}

/** The float spec of each axis of a vector. */
interface AxisList {
    fun get(index: Int): ScopeProviderSource
}

/**
 * Merged small objects; kind 1 is ProcessLifecycleOwner's activity-initialisation listener (owner is
 * the lifecycle owner), kind 18 gives every axis the same float spec (owner is the spec).
 */
class ScopeOwner(@JvmField val kind: Int, @JvmField val owner: Any?) : AxisList {
    override fun get(index: Int): ScopeProviderSource = when (kind) {
        18 -> owner as ScopeProviderSource
        else -> throw IllegalArgumentException("ScopeOwner kind $kind")
    }
}

fun interface ValueSupplier {
    fun get(): Any?
}

/** Merged bound lambdas; kind 26 gives a nested-scroll dispatcher's scope, from the node it is attached to. */
class BoundAction(private val kind: Int, private val owner: Any) : ValueSupplier {
    override fun get(): Any? = when (kind) {
        26 -> ((owner as EmojiMetadataRepo).codepointBuffer as ScrollParent?)?.coroutineScope
        else -> throw IllegalArgumentException("BoundAction kind $kind")
    }
}

/** A packed velocity a fling consumed. */
class DelayResult(@JvmField val value: Long)

/** A nested-scroll node: its scope, its nearest nested-scroll ancestor, and its fling callbacks. */
open class ScrollParent(@JvmField val coroutineScope: CoroutineScope, private val parent: ScrollParent?) {
    fun findNearestAncestor(): ScrollParent? = parent

    open suspend fun onPreFling(available: Long): DelayResult = DelayResult(0L)

    open suspend fun onPostFling(consumed: Long, available: Long): DelayResult = DelayResult(0L)
}

/** A lock object. */
class Monitor(@JvmField val id: Int)

/** A view-model store: instances by key. */
class InstanceStore {
    @JvmField
    val instances = LinkedHashMap<String, Any?>()
}

/** A view model that can be cleared. */
open class ManagedInstance {
    var cleared = false

    /**
     * Only sets the flag; androidx ViewModel.clear also closes its attached closeables and calls
     * onCleared.
     */
    fun clear() {
        cleared = true
    }
}

class ClassRef(@JvmField val clazz: Class<*>) {
    fun matches(instance: Any?): Boolean = clazz.isInstance(instance)
}

open class ExtrasSource

class ExtrasBundle(source: ExtrasSource) {
    @JvmField
    val values = LinkedHashMap<Any, Any?>()
}

object ExtrasKeys {
    @JvmField
    val KEY = "androidx.lifecycle.ViewModelProvider.DefaultKeyedFactory.key"
}

/** A view-model factory: it builds an instance of a class, with or without extras. */
interface InstanceFactory {
    fun create(spec: ClassRef, extras: ExtrasBundle): ManagedInstance = create(spec.clazz, extras)

    fun create(clazz: Class<*>, extras: ExtrasBundle): ManagedInstance = create(clazz)

    /**
     * Builds through the no-argument constructor, whereas ViewModelProvider.Factory's default
     * create(Class) throws UnsupportedOperationException.
     */
    fun create(clazz: Class<*>): ManagedInstance = clazz.getDeclaredConstructor().newInstance() as ManagedInstance
}

/** A factory that also attaches what it makes to a lifecycle. */
class LifecycleOwnerFactory(@JvmField val lifecycle: Any?, @JvmField val controller: Any?) : InstanceFactory

/** Navigation events and their handlers, as a dispatcher queues them. */
open class NavigationEvent

open class EventRequest

open class EventHandler {
    @JvmField var dispatcher: EmojiMetadataRepo? = null
    @JvmField var started: Callback? = null

    fun onStarted(callback: Callback) {
        started = callback
    }
}

/** Registers each object once. */
class HandlerRegistry {
    private val registered = HashSet<Any>()

    fun register(item: Any): Boolean = registered.add(item)
}

class TaskQueue {
    val tasks = ArrayList<Runnable>()

    fun post(token: Any?, task: Runnable) {
        tasks.add(task)
    }
}

class DispatchTask(private val callback: Callback) : Runnable {
    override fun run() {
        callback.invoke(null)
    }
}

/** Holds the handlers in order (newest first) and the one running an event. */
class EventDispatcher {
    val pending = ArrayDeque<EventHandler>()
    val queue = TaskQueue()
    val dispatched = ArrayList<Pair<Any, Int>>()
    var activeState = 0
    var active: EventHandler? = null
    var activeEvent: NavigationEvent? = null
    var refreshes = 0

    fun refresh() {
        refreshes++
    }

    fun dispatch(owner: EmojiMetadataRepo, item: Any, priority: Int) {
        dispatched.add(item to priority)
    }

    fun pollHandler(priority: Int): EventHandler? = pending.pollFirst()
}

/** A flatbuffer table: a buffer, its position, and fields found through its vtable. */
open class MetadataTable(@JvmField val bb: ByteBuffer, @JvmField val bbPos: Int) {
    fun offset(vtableOffset: Int): Int {
        val vtable = bbPos - bb.getInt(bbPos)
        return if (vtableOffset < bb.getShort(vtable)) bb.getShort(vtable + vtableOffset).toInt() else 0
    }
}

/** One entry of the metadata list: the item table at that index. */
class EmojiEntry(private val repo: EmojiMetadataRepo, private val index: Int) {
    fun metadataItem(): MetadataTable {
        val table = repo.dataSource as MetadataTable
        // Nothing checks for an absent field here; emoji2's MetadataList gives null when the field
        // offset is 0, but this reads on from bbPos.
        val field = table.offset(6) + table.bbPos
        val vectorStart = table.bb.getInt(field) + field + 4
        val element = vectorStart + index * 4
        return MetadataTable(table.bb, element + table.bb.getInt(element))
    }
}

/** emoji2's codepoint trie: entries by the range of their codepoints they are stored under. */
class CodepointTrie(capacity: Int) {
    val entries = ArrayList<Triple<EmojiEntry, Int, Int>>(capacity)

    fun insert(entry: EmojiEntry, start: Int, end: Int) {
        entries.add(Triple(entry, start, end))
    }
}

object StringHelpers {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
