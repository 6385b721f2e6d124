package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Renamed kotlinx.coroutines CoroutineScope, joined to the real one; getContext and context read its context. */
typealias CoroutineScope2 = CoroutineScope

fun CoroutineScope.getContext(): CoroutineContext = coroutineContext

fun CoroutineScope.context(): CoroutineContext = coroutineContext
