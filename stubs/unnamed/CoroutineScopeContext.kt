package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A scope's context, as some compiled code reads it. */
fun CoroutineScope.context(): CoroutineContext = coroutineContext
