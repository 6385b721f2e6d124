package unnamed

/** Stand-in: something that runs a launched task for its owner. */
interface SuspendTarget {
    suspend fun runTask(task: PageTask): Any?
}
