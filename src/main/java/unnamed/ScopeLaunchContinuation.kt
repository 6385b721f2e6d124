package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun runScopeBlock(owner: TransformLatestFlow, collector: FlowCollector<Any?>, value: Any?) {
    owner.transform(collector, value)
}

internal suspend fun CoroutineScope.launchScopedBlock(owner: TransformLatestFlow, collector: FlowCollector<Any?>) {
    val previous = Ref.ObjectRef<Any?>()
    // The prior Ref.ObjectRef value and this scope are both captured in ScopeLaunchLambda.
    owner.upstream.collect(ScopeLaunchLambda(previous, this, owner, collector, 0))
}
