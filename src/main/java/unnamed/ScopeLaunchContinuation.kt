package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal suspend fun runScopeBlock(owner: kj, collector: w80, value: Any?) {
    owner.j(collector, value)
}

internal suspend fun CoroutineScope.launchScopedBlock(owner: kj, collector: w80) {
    val previous = Ref.ObjectRef<Any?>()
    // The prior Ref.ObjectRef value and this scope are both captured in jj.
    owner.i.e(jj(previous, this, owner, collector, 0))
}
