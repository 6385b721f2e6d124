/*
 * Gathers several unrelated roles behind four untyped fields, and the constructor that ran decides
 * what each field holds: an emoji metadata index, a per-axis vector animation spec, a handler
 * registry with event dispatch, nested-fling forwarding, a keyed instance cache, and a licence and
 * trial check. Each method casts the fields to the types its own role needs, so it works only on
 * an object built by the matching constructor. For example, the trial methods need the Context,
 * settings and queue constructor. The animation methods create their output vectors once, store
 * them in the fields, and return that same object on every later call. The trial path runs from
 * checkOwnership or resumeWithClock to fetchTrialStatus and then fetchTrialState, which writes the
 * timestamps back before the result goes to the queue.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min

class EmojiMetadataRepo : VectorSpec {

    /**
     * Holds the role's main input: a BoundAction, an AxisList, an InstanceStore, a MetadataTable
     * or a Context, depending on the constructor.
     */
    @JvmField
    var dataSource: Any? = null

    /**
     * Holds the codepoint CharArray, the instance factory, the settings controller or the cached
     * value vector, depending on role; other methods cast it to EventDispatcher or ScrollParent.
     */
    @JvmField
    var codepointBuffer: Any? = null

    /**
     * Holds the CodepointTrie, the extras source, the status queue or the cached velocity vector;
     * other methods read it as a HandlerRegistry or as a fallback ScrollParent.
     */
    @JvmField
    var lookupTable: Any? = null

    /**
     * Holds the Typeface, the lock Monitor for the instance cache or the cached end-velocity
     * vector; other methods read it as a HandlerRegistry.
     */
    @JvmField
    var typeface: Any? = null

    constructor() {
        // The BoundAction receives this object, so it keeps a reference back to it.
        this.dataSource = BoundAction(26, this)
    }

    constructor(axes: AxisList) {
        this.dataSource = axes
    }

    constructor(
        container: InstanceStore,
        factory: InstanceFactory,
        extras: ExtrasSource
    ) {
        this.dataSource = container
        this.codepointBuffer = factory
        this.lookupTable = extras
        // Fresh lock object that getOrCreateInstance synchronizes on while it reads and replaces
        // entries in the instance map.
        this.typeface = Monitor(23)
    }

    constructor(
        source: ScopeProviderSource
    ) : this(
        ScopeOwner(18, source)
    )

    companion object {
        @JvmStatic
        fun registerHandler(
            dispatcher: EmojiMetadataRepo,
            handler: EventHandler
        ) {
            // When register returns false, the call ends before the dispatcher checks, and nothing
            // is queued.
            val eventQueue = dispatcher.lookupTable as HandlerRegistry

            if (!eventQueue.register(handler)) {
                return
            }

            val target = dispatcher.codepointBuffer as EventDispatcher

            // A handler may belong to only one dispatcher. A second registration is reported
            // through failCheck and never reaches pending, although the registry call above has
            // already run.
            if (handler.dispatcher != null) {
                Diagnostics.failCheck("Handler '", handler, "' is already registered with a dispatcher")
                return
            }

            // Added at the front, so the most recently registered handler comes first in pending.
            target.pending.addFirst(handler)

            handler.dispatcher = dispatcher

            // refresh runs only after the handler is linked back to this object.
            target.refresh()
        }

        @JvmStatic
        suspend fun resumeWithClock(
            repo: EmojiMetadataRepo
        ): TrialStatus {
            // Uses the device wall clock, so the trial result follows the device time;
            // fetchTrialStatus also publishes the result.
            return repo.fetchTrialStatus(System.currentTimeMillis())
        }

    }

    suspend fun checkOwnership(key: String): Boolean {
        // An unparseable key returns false and writes nothing. Otherwise the trimmed key is
        // stored, and the trial status is recomputed and published.
        val output = AppUtils.parseLicenceKey(key)

        if (output == null) {
            return false
        }

        val controller = this.codepointBuffer as SavedStateController

        PreferenceEdits.edit(
            controller.first as PreferenceStore,
            StoreIdAction(
                2,
                null,
                StringHelpers.trim(key).toString()
            )
        )

        // Recomputing right after the write sends the new status to the queue straight away.
        resumeWithClock(this)

        return true
    }

    constructor(
        typeface: Typeface,
        table: MetadataTable
    ) {
        this.typeface = typeface

        this.dataSource = table

        // Trie of codepoint sequences; below, each entry is inserted into it after its codepoint
        // slot is filled.
        this.lookupTable = CodepointTrie(1024)

        // Length of the metadata list vector, read from the flatbuffer table
        val listOffset = table.offset(6)
        val listSize: Int
        if (listOffset != 0) {
            val position = listOffset + table.bbPos
            val vectorStart = (table.bb as ByteBuffer).getInt(position) + position
            listSize = (table.bb as ByteBuffer).getInt(vectorStart)
        } else {
            listSize = 0
        }

        // Two chars per entry, so a codepoint above the BMP fits as a surrogate pair at slot
        // index*2. For example, entry 3 holding U+1F600 fills chars 6 and 7, while a BMP codepoint
        // uses only the first char of its slot.
        this.codepointBuffer = CharArray(listSize * 2)

        val countOffset = table.offset(6)
        val count: Int
        if (countOffset != 0) {
            val position = countOffset + table.bbPos
            val vectorStart = (table.bb as ByteBuffer).getInt(position) + position
            count = (table.bb as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }

        for (index in 0 until count) {
            val entry = EmojiEntry(this, index)

            val item = entry.metadataItem()
            val codepointOffset = item.offset(4)
            // An entry without a codepoint field writes codepoint 0 into its slot.
            Character.toChars(
                if (codepointOffset != 0) (item.bb as ByteBuffer).getInt(codepointOffset + item.bbPos) else 0,
                this.codepointBuffer as CharArray,
                index * 2
            )

            val lengthItem = entry.metadataItem()
            val lengthOffset = lengthItem.offset(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.bbPos
                val vectorStart = (lengthItem.bb as ByteBuffer).getInt(position) + position
                codepointsLength = (lengthItem.bb as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }

            // An entry with an absent or empty codepoint list aborts construction before it
            // reaches the trie; entries inserted earlier stay in the trie.
            if (codepointsLength <= 0) {
                Diagnostics.throwIllegalArgument("invalid metadata codepoint length")
                throw NullPointerException()
            }

            val trie = this.lookupTable as CodepointTrie

            val insertItem = entry.metadataItem()
            val insertOffset = insertItem.offset(16)
            val insertLength: Int
            if (insertOffset != 0) {
                val position = insertOffset + insertItem.bbPos
                val vectorStart = (insertItem.bb as ByteBuffer).getInt(position) + position
                insertLength = (insertItem.bb as ByteBuffer).getInt(vectorStart)
            } else {
                insertLength = 0
            }

            // insert receives 0 and length-1 of the entry's codepoint list; a 3-codepoint list
            // gives 0 and 2.
            trie.insert(
                entry,
                0,
                insertLength - 1
            )
        }
    }

    /**
     * Leaves all four fields null.
     */
    constructor(value: Int)

    /**
     * The AxisList supplies one component per index, computed from the matching components of v1,
     * v2 and v3. The output vector is created once as v1.copy() and then overwritten in place, so
     * a vector returned earlier changes on the next call.
     */
    override fun getValue(playTime: Long, v1: Vector, v2: Vector, v3: Vector): Vector {
        if (this.codepointBuffer == null) {
            this.codepointBuffer = v1.copy()
        }

        val v5 = this.codepointBuffer as Vector?

        if (v5 == null) {
            throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        }

        for (index in 0 until v5.size()) {
            v5.set(
                (this.dataSource as AxisList).get(index).getValue(
                    playTime,
                    v1.get(index),
                    v2.get(index),
                    v3.get(index)
                ),
                index
            )
        }

        val v6 = this.codepointBuffer as Vector?

        if (v6 == null) {
            throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        }

        return v6
    }

    /**
     * Same per-axis scheme, but the cached output starts as a copy of v3 and lives in typeface;
     * the loop length comes from that cached vector.
     */
    override fun getEndVelocity(v1: Vector, v2: Vector, v3: Vector): Vector {
        if (this.typeface == null) {
            this.typeface = v3.copy()
        }

        val v5 = this.typeface as Vector?

        if (v5 == null) {
            throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
        }

        for (index in 0 until v5.size()) {
            v5.set(
                (this.dataSource as AxisList).get(index).getEndVelocity(
                    v1.get(index),
                    v2.get(index),
                    v3.get(index)
                ),
                index
            )
        }

        val v6 = this.typeface as Vector?

        if (v6 == null) {
            throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
        }

        return v6
    }

    /**
     * Velocity counterpart, cached in lookupTable as a copy of v3 and rewritten on every call.
     */
    override fun getVelocity(playTime: Long, v1: Vector, v2: Vector, v3: Vector): Vector {
        if (this.lookupTable == null) {
            this.lookupTable = v3.copy()
        }

        val v5 = this.lookupTable as Vector?

        if (v5 == null) {
            throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        }

        for (index in 0 until v5.size()) {
            v5.set(
                (this.dataSource as AxisList).get(index).getVelocity(
                    playTime,
                    v1.get(index),
                    v2.get(index),
                    v3.get(index)
                ),
                index
            )
        }

        val v6 = this.lookupTable as Vector?

        if (v6 == null) {
            throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        }

        return v6
    }

    /**
     * Reports the longest per-axis value, starting from 0, so an empty v1 gives 0; axis results of
     * 300, 500 and 200 give 500.
     */
    override fun getMaxValue(v1: Vector, v2: Vector, v3: Vector): Long {
        var result = 0L

        for (index in 0 until v1.size()) {
            result = max(
                result,
                (this.dataSource as AxisList).get(index).getMaxValue(
                    v1.get(index),
                    v2.get(index),
                    v3.get(index)
                )
            )
        }

        return result
    }

    /**
     * Events reach the dispatcher only when the registry accepts them, and -1 is passed as the
     * priority.
     */
    fun dispatchEvent(event: NavigationEvent) {
        val eventQueue = this.typeface as HandlerRegistry

        if (eventQueue.register(event)) {
            val dispatcher = this.codepointBuffer as EventDispatcher
            dispatcher.dispatch(this, event, -1)
        }
    }

    fun setPriority(request: EventRequest, priority: Int) {
        // Only 0 and 1 are accepted; any other value is reported, and the request is dropped
        // without touching the registry.
        if (priority != 1 && priority != 0) {
            Checks.report(
                Messages.concat(
                    "Unsupported priority value: ",
                    priority
                )
            )
            return
        }

        val registry = this.typeface as HandlerRegistry

        if (registry.register(request)) {
            val dispatcher = this.codepointBuffer as EventDispatcher
            dispatcher.dispatch(this, request, priority)
        }
    }

    fun startDispatch(event: NavigationEvent, callback: Callback?) {
        val dispatcher = this.codepointBuffer as EventDispatcher

        // Starts only while the dispatcher is idle (activeState 0); otherwise the call does
        // nothing.
        if (dispatcher.activeState != 0) {
            return
        }

        val handler = dispatcher.pollHandler(-1)
        dispatcher.active = handler
        // Setting -1 before the callback checks makes any further startDispatch return early while
        // the state stays non-zero.
        dispatcher.activeState = -1
        dispatcher.activeEvent = event

        // Without a callback the dispatcher is still marked active; nothing is notified or posted.
        if (callback == null) {
            return
        }

        // pollHandler may return null, in which case onStarted is skipped but the task is still
        // posted.
        handler?.onStarted(callback)
        dispatcher.queue.post(
            null,
            DispatchTask(callback)
        )
    }

    suspend fun awaitDelayPair(
        consumed: Long,
        available: Long
    ): DelayResult {
        // A post-fling goes to the nearest ancestor found through codepointBuffer, or else to the
        // ScrollParent in lookupTable; with neither, the result is DelayResult(0).
        val ancestor = (this.codepointBuffer as ScrollParent?)?.findNearestAncestor()
        var result = 0L

        if (ancestor == null) {
            val fallback = this.lookupTable as ScrollParent?
            if (fallback != null) {
                result = fallback.onPostFling(consumed, available).value
            }
        } else {
            val parent = (this.codepointBuffer as ScrollParent?)?.findNearestAncestor()
            if (parent != null) {
                result = parent.onPostFling(consumed, available).value
            }
        }

        return DelayResult(result)
    }

    suspend fun awaitDelay(available: Long): DelayResult {
        // A pre-fling goes only to an ancestor; when none exists it reports 0, with no fallback to
        // lookupTable.
        val parent = (this.codepointBuffer as ScrollParent?)?.findNearestAncestor()

        val result = if (parent == null) {
            0L
        } else {
            parent.onPreFling(available).value
        }

        return DelayResult(result)
    }

    fun getNestedScopeCoroutine(): CoroutineScope2? {
        // The scope comes from the dataSource supplier; a null scope ends in error() with the
        // message below.
        val scope = (this.dataSource as ValueSupplier).get() as CoroutineScope2?
        if (scope != null) {
            return scope
        }
        error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }

    fun getOrCreateInstance(
        spec: ClassRef,
        key: String
    ): ManagedInstance {
        var instance: ManagedInstance? = null

        // The whole lookup-or-create step holds the Monitor in typeface, so two callers cannot
        // both build an instance for the same key at once.
        synchronized(this.typeface as Monitor) {
            instance = (this.dataSource as InstanceStore).instances[key] as ManagedInstance?

            if (spec.matches(instance)) {
                val factory = this.codepointBuffer as InstanceFactory

                // A reused instance is re-attached to the factory's controller and lifecycle, but
                // only when the factory is a LifecycleOwnerFactory whose lifecycle is set.
                if (factory is LifecycleOwnerFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        val controller = factory.controller
                        RuntimeSupport.attachHandle(instance!!, controller, lifecycle)
                    }
                }
            } else {
                // The extras are built from the base source with the key added, so the factory can
                // see which key it is creating for.
                val extras = ExtrasBundle(this.lookupTable as ExtrasSource)
                val extrasKey = ExtrasKeys.KEY
                extras.values.put(extrasKey, key)

                val factory = this.codepointBuffer as InstanceFactory

                // Tries create overloads from richest to simplest. A factory that does not
                // implement an overload throws AbstractMethodError, so the next form is tried,
                // ending with create(clazz).
                instance = try {
                    factory.create(
                        spec,
                        extras
                    )
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(
                            spec.clazz,
                            extras
                        )
                    } catch (e1: AbstractMethodError) {
                        factory.create(
                            spec.clazz
                        )
                    }
                }

                val container = this.dataSource as InstanceStore

                // put returns any instance the key held before; that instance is cleared once the
                // new one is stored.
                val previous = container.instances.put(key, instance!!) as ManagedInstance?

                previous?.clear()
            }
        }

        return instance!!
    }

    /**
     * Works out owned, trial or ended from the stored licence and timestamps, and writes back the
     * first-launch and anchor times when they change.
     */
    suspend fun fetchTrialState(now: Long): TrialStatus {
        val controller = this.codepointBuffer as SavedStateController
        val setting = controller.readFirstValue()
        val licence = setting as String?

        if (licence != null && AppUtils.parseLicenceKey(licence) != null) {
            return TrialStatus("owned", 0)
        }

        val storedFirstLaunch = controller.readSecondValue() as Long?
        val storedAnchor = controller.readThirdValue() as Long?
        val firstLaunch = storedFirstLaunch ?: Long.MAX_VALUE
        val context = this.dataSource as Context
        val minInstall = min(
            firstLaunch,
            context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).firstInstallTime
        )
        // Clamping to now means a future stored or install time cannot push the trial start past
        // the present.
        val trialStart = min(minInstall, now)
        val lastSeen = storedAnchor ?: trialStart
        // The anchor only moves forward, and only when the step is at most 34560000000 ms; an
        // earlier clock or a larger jump keeps the stored value.
        val anchor = if (now > lastSeen && now - lastSeen <= 34560000000L) now else lastSeen
        // Using max(now, lastSeen) means turning the clock back below the last seen time adds no
        // trial time. For example, trialStart 0, lastSeen 0 and now 864000000 give 2592000000 −
        // 864000000 = 1728000000 ms left.
        val remaining = trialStart + 2592000000L - max(now, lastSeen)
        val state: TrialState = if (remaining <= 0L) {
            TrialState(
                "ended",
                0,
                trialStart,
                anchor
            )
        } else {
            TrialState(
                "trial",
                ((remaining + 86399999L) / 86400000L).toInt(),
                trialStart,
                anchor
            )
        }

        val stateStart = state.firstLaunchTimestamp
        var flag = false

        // First launch is written when it is missing or when the computed start differs, which
        // happens once the install time or now falls below the stored value.
        if (storedFirstLaunch == null) {
            flag = true
        } else if (storedFirstLaunch.toLong() != stateStart) {
            flag = true
        }

        if (flag) {
            PreferenceEdits.edit(
                controller.first as PreferenceStore,
                TimedRequest(
                    stateStart,
                    null,
                    2
                )
            )
        }

        var flag2 = false

        // The anchor is saved when it is missing or once it has moved at least 3600000 ms past the
        // stored one, so small advances cause no write.
        if (storedAnchor == null) {
            flag2 = true
        } else if (state.localAnchor - storedAnchor.toLong() >= 3600000L) {
            flag2 = true
        }

        if (flag2) {
            PreferenceEdits.edit(
                controller.first as PreferenceStore,
                TimedRequest(
                    state.localAnchor,
                    null,
                    1
                )
            )
        }

        // Only the status and the day count are returned; the start and anchor stay internal.
        return TrialStatus(
            state.status,
            state.daysLeft
        )
    }

    suspend fun fetchTrialStatus(now: Long): TrialStatus {
        val status = fetchTrialState(now)
        val queue = this.lookupTable as EventQueue

        // Every computed status, owned included, is offered to the queue before it is returned.
        queue.offer(status)

        return status
    }

    /** The licence and trial role: the app's context, its settings store, and the queue its status goes to. */
    constructor(context: Context, settings: SavedStateController, statuses: EventQueue) {
        this.dataSource = context
        this.codepointBuffer = settings
        this.lookupTable = statuses
    }
}
