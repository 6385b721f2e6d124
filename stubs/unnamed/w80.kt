package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Renamed kotlinx.coroutines FlowCollector, joined to the real one; m is emit. */
typealias w80 = FlowCollector<Any?>

suspend fun w80.m(value: Any?) = emit(value)
