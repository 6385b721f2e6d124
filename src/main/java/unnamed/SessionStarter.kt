/*
 * Bundles source, store, scope, payload and replay flag into one session and runs it through
 * FlowHelpers.execute.
 */
package unnamed

class SessionStarter(private val runner: StoreImpl, private val source: ActionSource, private val payload: Any?, private val replay: Boolean) {

    suspend fun invoke(scope: FileSpec) {
        val session = SessionInner(source, runner, scope, payload, replay)
        FlowHelpers.execute(session)
    }

}
