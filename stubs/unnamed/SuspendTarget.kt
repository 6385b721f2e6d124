package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** Stand-in: a pointer-input node with its handler, which runs a launched task for its owner. */
interface SuspendTarget {
    val handler: PointerInputEventHandler

    suspend fun runTask(task: PageTask): Any?
}
