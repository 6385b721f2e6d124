package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectTransformed(
    value: Any?,
    transform: suspend (Any?) -> Any?,
) {
    val transformed = transform(value)
    // emit receives the transformed result, never the original value.
    emit(transformed)
}
