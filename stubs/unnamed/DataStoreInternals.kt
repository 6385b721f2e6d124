package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

// Stand-ins for androidx.datastore core internals named by the app's DataStore pieces.

/** DataStore's Data: a value with the hash it had when read and the version it was read at. */
class ActionResult(@JvmField val valueHash: Int, @JvmField val version: Int, @JvmField val value: Any?)

/** DataStore's State read result, under the name SafeCallWrapper gives it. */
typealias CallResult = Result

/** What SafeCallWrapper hands back: the read outcome and whether the lock was held. */
class ArgHolder(@JvmField val value: Any?, @JvmField val locked: Boolean)

/** Options passed to the initial read. */
interface ActionParams

/** The initialisation tasks (data migrations) still to run; null once they have run. */
class ActionRequest(@JvmField var steps: List<suspend (ChainedStep) -> Unit>?)

/** Set once initialisation is complete. */
class CompletionFlag {
    @JvmField
    var done = false
}

/** DataStore's InitializerApi: lets an initialisation task update the data while the store starts. */
class ChainedStep(
    private val lock: Mutex,
    private val completed: CompletionFlag,
    private val current: ObjectHolder,
    private val store: StoreImpl,
) {
    suspend fun apply(transform: (suspend (Any?) -> Any?)?): Any? = lock.withLock {
        check(!completed.done) { "InitializerApi.updateData should not be called after initialization is complete." }
        val newData = transform!!(current.value)
        if (newData != current.value) {
            store.writeValue(newData, false)
            current.value = newData
        }
        current.value
    }
}

/** The running transform of an update, held across a suspension. */
interface MutationFlowCollector

/** The lock an update holds. */
interface AccessGuard

/** Ref to the version a write produces. */
class ActionSource

/** Runs a block in the caller's context (withContext). */
object ContextRunner {
    @JvmStatic
    suspend fun runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = withContext(context, block)
}

/** The transform step of an update: applies the caller's transform to the current value. */
class TransformStep(
    private val store: StoreImpl,
    private val callerContext: Any?,
    private val transform: suspend (Any?) -> Any?,
    private val current: ActionResult,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * callerContext is ignored, so the transform runs in whatever context calls it. DataStore runs
     * the transform with withContext(callerContext) and afterwards checks that the value's hash
     * has not changed.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = transform(current.value)
}

/** The write scope block of a write: writes the new value through the scope. */
class SessionInner(
    @JvmField val version: ActionSource,
    @JvmField val store: StoreImpl,
    @JvmField val scope: FileSpec,
    @JvmField val payload: Any?,
    @JvmField val updateCache: Boolean,
)

object FlowHelpers {
    @JvmStatic
    suspend fun execute(session: SessionInner) = session.scope.writeData(session.payload)
}

/** The first read of a store, run once in its own scope. */
class StoreLoadLambda(private val kind: Int, private val completion: Any?, private val store: StoreImpl) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store.load(false, null)
}

object ScopeRunner {
    @JvmStatic
    suspend fun runScoped(block: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { block(this) }
}

object CommonOps {
    /** buffer(capacity); -1 (CONFLATED) keeps only the latest update. */
    @JvmStatic
    fun withBuffer(flow: Flow<Any?>, capacity: Int): Flow<Any?> = flow.buffer(capacity)
}

suspend fun Flow<Any?>.collectWith(collector: FlowCollector<Any?>) = collect(collector)

/** Collects the coordinator's update notifications: each one makes the store read again. */
class UpdateCollector(private val kind: Int, private val store: StoreImpl) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = StoreImpl.refresh(store)
}


/** A storage read/write scope: whether it is closed, the context its block runs in, and the block. */
interface ClosableScope {
    val closed: java.util.concurrent.atomic.AtomicBoolean
    val context: CoroutineContext

    suspend fun runBlock(): Any?
}

/** Runs a still-open scope's block. */
class ScopedBlock(private val scope: ClosableScope, private val completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = scope.runBlock()
}

object ContextSwitcher {
    @JvmStatic
    suspend fun run(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
        withContext(context) { block(this) }
}

/** Something that completes when told to. */
interface CompletionOwner {
    fun complete()

    companion object {
        @JvmStatic
        fun complete(owner: CompletionOwner) = owner.complete()
    }
}

/** DataStoreImpl as ToggleContinuation sees it: coordinator() is the version coordinator, whose getVersion() reads the version. */
interface VersionedDataStore {
    fun coordinator(): Coordinator

    interface Coordinator {
        suspend fun getVersion(): Any?
    }
}
