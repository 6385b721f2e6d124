package unnamed

class ScaleContinuation(private val target: px0, private val source: ScaleSource) {
    suspend fun scale() {
        // Each call replaces the value in target.e.
        target.e.e(ScaleConverter.shared.convert(source.value))
    }
}
