/*
 * A scope tied to a View and an InputService that takes its coroutine context from a wrapped
 * scope.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

internal class ViewScope : CoroutineScope2 {
    /**
     * Declared Nothing, so it never returns normally; it runs a SessionBlock built from a start
     * callback for the request, the shared pendingJob reference and a dispose block.
     */
    suspend fun collectPending(pending: InputMethodRequest): Nothing {
        val onStart = RequestCallback(1, pending, this)
        val onDispose = DisposeBlock(this, null, 3)
        runInScope(SessionBlock(onStart, pendingJob, onDispose, null, 13))
    }

    override val coroutineContext get() = scope.getContext()

    // fields
    private val view: View
    private val presenter: InputService
    private val scope: CoroutineScope2
    private val pendingJob: AtomicReference<Any?>

    // constructor
    constructor(view: View, presenter: InputService, scope: CoroutineScope2) {
        this.view = view
        this.presenter = presenter
        this.scope = scope
        this.pendingJob = AtomicReference(null)
    }
}
