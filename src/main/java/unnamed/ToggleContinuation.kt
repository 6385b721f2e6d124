/*
 * This returns fallback when disabled, otherwise the coordinator's version as an Int.
 */
package unnamed

class ToggleContinuation(
    private val source: VersionedDataStore,
    private val fallback: Int,
) {
    suspend fun toggle(enabled: Boolean): Int {
        if (!enabled) return fallback
        return (source.coordinator().getVersion() as Number).toInt()
    }
}
