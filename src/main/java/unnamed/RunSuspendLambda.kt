/*
 * Starts a page load for source, through CoroutineScopes.runIn when kind is 0, otherwise as a
 * PageTask on owner cast to SuspendTarget.
 */
package unnamed

class RunSuspendLambda(
    private val kind: Int,
    private val owner: Scope,
    private val source: PageSource,
) {
    suspend fun invoke(scope: CoroutineScope2) {
        when (kind) {
            0 -> CoroutineScopes.runIn(owner, LoadPageAction(scope, source, null))
            else -> (owner as SuspendTarget).runTask(PageTask(scope, source, null))
        }
    }
}
