package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun runScopeBlock(owner: kj, collector: w80, value: Any?) {
    owner.j(collector, value)
}

internal suspend fun CoroutineScope.launchScopedBlock(owner: kj, collector: w80) {
    val previous = vj1()
    // The prior vj1() value and this scope are both captured in ScopeLaunchLambda.
    owner.i.e(ScopeLaunchLambda(previous, this, owner, collector, 0))
}
