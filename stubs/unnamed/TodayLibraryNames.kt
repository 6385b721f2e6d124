// Stand-in for renamed Kotlin and kotlinx library names the Today files use: tc0 = Function0 (a =
// invoke), wx1 = MutableStateFlow (h = compareAndSet), xk.v0 = toList, Flow.e = collect.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

fun interface tc0 {
    fun a(): Any?
}

typealias wx1 = MutableStateFlow<Any?>

fun <T> MutableStateFlow<T>.h(expect: T, update: T): Boolean = compareAndSet(expect, update)

suspend fun Flow<Any?>.e(collector: FlowCollector<Any?>) = collect(collector)
