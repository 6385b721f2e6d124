package unnamed

class ScaleContinuation(private val target: px0, private val source: od) {
    suspend fun scale() {
        // Each call replaces the value in target.e.
        target.e.snapTo(xd.a.c(source.c))
    }
}
