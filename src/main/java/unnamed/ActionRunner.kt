/*
 * Runs as a suspend block that passes its scope and the four stored values straight to
 * ActionExecution.execute.
 */
package unnamed

class ActionRunner(
    val scopes: CoroutineScopes,
    val navigator: JourneyFoyerNavigator2,
    val onAction: (Any?, Any?, Any?) -> Any?,
    val transform: (Any?) -> Any?
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        ActionExecution.execute(scope, scopes, navigator, onAction, transform)
    }
}
