package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Renamed kotlinx.coroutines FlowCollector, joined to the real one. */
typealias FlowSink = FlowCollector<Any?>

/** Renamed kotlinx.coroutines Flow, joined to the real one. */
typealias FlowSource = Flow<Any?>
