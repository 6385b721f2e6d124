/*
 * Calling invoke always fails, because null!! throws NullPointerException before throw runs.
 */
package unnamed

class ThrowOnceCoroutine {
    suspend fun invoke() {
        throw null!!
    }
}
