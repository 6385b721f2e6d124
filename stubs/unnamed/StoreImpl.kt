package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * Stand-in for DataStore's DataStoreImpl (the store the app's DataStore internals work on).
 * The settings store uses the real datastore-preferences-core; this holder only carries the members
 * those internals call. The static forms forward to the instance members.
 */
abstract class StoreImpl {
    /** The store's initialisation run (readAndInit); pending completes once the store is ready. */
    abstract val readiness: Readiness

    /** The inter-process version coordinator. */
    abstract fun versionSource(): VersionSource

    abstract fun coordinator(): VersionSource

    /** Reads the current data; requireLock says whether the write lock is already held. */
    abstract suspend fun load(requireLock: Boolean, params: ActionParams?): ActionResult

    abstract suspend fun readState(requireLock: Boolean, read: suspend (Boolean) -> Any?): Any?

    abstract suspend fun refresh()

    abstract suspend fun writeValue(value: Any?, updateCache: Boolean): Any?

    abstract suspend fun execute(value: Any?, requireLock: Boolean): Any?

    abstract fun perform(requireLock: Boolean, handler: ToggleContinuation, continuation: Continuation<Any?>): Any?

    class Readiness(@JvmField val pending: Any?)

    companion object {
        @JvmStatic
        suspend fun readState(store: StoreImpl, requireLock: Boolean, read: suspend (Boolean) -> Any?): Any? =
            store.readState(requireLock, read)

        @JvmStatic
        suspend fun refresh(store: StoreImpl) = store.refresh()

        @JvmStatic
        fun perform(store: StoreImpl, requireLock: Boolean, handler: ToggleContinuation, continuation: Continuation<Any?>): Any? =
            store.perform(requireLock, handler, continuation)
    }

    // What the data flow and updateData (SuspendingLambda bodies 9 and 11) read and call.

    /** Whether the store may be read: the data flow checks it before its first read. */
    abstract val inMemory: kotlinx.coroutines.flow.StateFlow<Boolean>

    abstract val cache: StateCache

    abstract val writeActor: WriteActor

    /** readState(requireLock): the state as read now. */
    abstract suspend fun readCurrentState(requireLock: Boolean): StoreState

    /** A collector of the data flow more or less: the first starts following the file's updates, the last stops. */
    abstract suspend fun incrementCollector()

    abstract suspend fun decrementCollector()
}

/** Stand-in for DataStore's InterProcessCoordinator: the data version and its change notifications. */
interface VersionSource {
    suspend fun readVersion(): Int

    suspend fun currentVersion(): Int

    val updates: Flow<Any?>
}
