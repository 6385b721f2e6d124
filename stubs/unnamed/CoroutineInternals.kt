package unnamed

// Stand-ins for kotlinx.coroutines internals named by the app's coroutine pieces.

/** A job state that is not complete (Incomplete): whether it is closed and its list of handlers. */
interface JobIncomplete {
    fun isClosed(): Boolean

    fun getSource(): Payload
}

/** The list of completion handlers of a job (NodeList). */
class Payload
