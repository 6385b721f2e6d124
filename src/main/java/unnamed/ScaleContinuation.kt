package unnamed

class ScaleContinuation(private val target: AnimatableHolder, private val source: ScaleSource) {
    suspend fun scale() {
        // Each call replaces the value in target.animatable.
        target.animatable.snapTo(ScaleConverter.shared.convert(source.value))
    }
}
