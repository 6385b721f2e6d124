package unnamed

internal suspend fun w80.collectTransformed(
    value: Any?,
    transform: suspend (Any?) -> Any?,
) {
    val res = transform(value)
    // m receives the transformed result, never the original value.
    m(res)
}
