package unnamed

import kotlin.coroutines.Continuation

/** Renamed Kotlin Continuation, joined to the real one. */
typealias gr = Continuation<Any?>
