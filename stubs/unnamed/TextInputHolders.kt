package unnamed

import java.util.concurrent.atomic.AtomicReference

// Stand-ins for Compose ui's platform text-input session pieces, as ViewScope names them.

/** A request to start an input method. */
interface InputMethodRequest

/** The session's start callback. */
internal class RequestCallback(@JvmField val kind: Int, @JvmField val request: InputMethodRequest, @JvmField val scope: ViewScope)

/** The session's dispose callback. */
internal class DisposeBlock(@JvmField val scope: ViewScope, @JvmField val completion: Any?, @JvmField val kind: Int)

/** The input session: start, the job slot it keeps, dispose. */
internal class SessionBlock(
    @JvmField val onStart: RequestCallback,
    @JvmField val pendingJob: AtomicReference<Any?>,
    @JvmField val onDispose: DisposeBlock,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
)

/** Runs an input session until it is cancelled. */
internal suspend fun runInScope(session: SessionBlock): Nothing =
    throw UnsupportedOperationException("The platform text input session is not part of this build")
