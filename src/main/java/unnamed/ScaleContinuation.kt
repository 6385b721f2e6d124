package unnamed

class ScaleContinuation(private val target: AnimatableHolder, private val source: od) {
    suspend fun scale() {
        // Each call replaces the value in target.animatable.
        target.animatable.snapTo(xd.a.c(source.c))
    }
}
