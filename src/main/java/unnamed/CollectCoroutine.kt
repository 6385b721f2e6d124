/*
 * Runs a stored suspend collector once, handing it a CollectorWrapper built from the held
 * MutableStateHolder and the calling scope's context.
 */
package unnamed

internal class CollectCoroutine : SuspendCallback {
    suspend operator fun invoke(scope: CoroutineScope2) {
        // Both branches build the wrapper from the same holder and context.
        when (caseId) {
            0 -> collector(CollectorWrapper(main, scope.getContext()))
            else -> collector(CollectorWrapper(main, scope.getContext()))
        }
    }

    private val collector: suspend (CollectorWrapper) -> Any?
    private val main: MutableStateHolder
    private val caseId: Int

    constructor(collector: suspend (CollectorWrapper) -> Any?, main: MutableStateHolder, caseId: Int) {
        this.collector = collector
        this.main = main
        this.caseId = caseId
    }
}
