package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Stand-in (renamed) for a merged lambda class. Kind 0 is transformLatest's collector: each value
 * cancels and joins the previous block, then launches the owner's transform for the new value.
 * Kind 3 is a pointer-input block over three shared references: it records its owner, scope and kind.
 */
class ScopeLaunchLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : FlowCollector<Any?>, suspend (CoroutineScope) -> Unit {
    override suspend fun emit(value: Any?) {
        val previous = first as Ref.ObjectRef<Any?>
        val scope = second as CoroutineScope
        val owner = third as TransformLatestFlow
        val collector = fourth as FlowCollector<Any?>
        (previous.element as Job?)?.let {
            // transformLatest cancels the previous block with its own ChildCancelledException;
            // this cancels with the default cancellation cause.
            it.cancel()
            it.join()
        }
        previous.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { owner.transform(collector, value) }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        (first as Ref.ObjectRef<Any?>).element = fourth
        (second as Ref.ObjectRef<Any?>).element = scope
        (third as Ref.ObjectRef<Any?>).element = kind
    }
}
