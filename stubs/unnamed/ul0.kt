package unnamed

/** Renamed kotlinx.coroutines Job, joined to the real one. */
typealias ul0 = kotlinx.coroutines.Job
