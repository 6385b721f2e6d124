/*
 * Runs one scroll at default priority through the owner's scroller while the owner is flagged as
 * running. Waiters held by the owner's guard are resumed after the scroll returns normally.
 */
package unnamed

import java.util.concurrent.CancellationException

class GuardedRunCoroutine(
    private val owner: ScrollAnimationHost,
    private val source: ScrollSource,
    private val dispatcher: ScrollDispatcher,
    private val timeoutMillis: Long,
) {
    suspend fun invoke(input: CoroutineScope2) {
        val g = owner.guard
        // The caller's job is passed to FetchContinuation with the source, dispatcher and timeout.
        val job = CoroutineContexts.jobOf(input.context())
        var cause: CancellationException? = null
        try {
            owner.running = true
            owner.scroller.scroll(ScrollPriority.Default, FetchContinuation(
                source, owner, dispatcher, timeoutMillis, job,
            ))
            g.resumeAll()
        } catch (e: CancellationException) {
            // The cause is kept for the finally block and rethrown so cancellation still
            // propagates; other exceptions leave it null.
            cause = e
            throw e
        } finally {
            // Requests still pending when the run ends are cancelled with the cause, if any
            owner.running = false
            g.cancelAll(cause)
            owner.active = false
        }
    }
}
