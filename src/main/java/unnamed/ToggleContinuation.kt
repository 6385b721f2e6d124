package unnamed

class ToggleContinuation(
    private val source: zu,
    private val fallback: Int,
) {
    suspend fun toggle(enabled: Boolean): Int {
        // A disabled toggle returns fallback without touching source.
        if (!enabled) return fallback
        return (source.f().a() as Number).toInt()
    }
}
