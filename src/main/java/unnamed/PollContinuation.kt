package unnamed

class PollContinuation(
    private val host: t62
) {

    suspend fun startPolling() {
        host.b.f.e(u6(6, host))
    }

    suspend fun pollDaySummary() {
        val state: wx1 = host.e
        val provider: tc0 = host.c

        // Runs until the coroutine is cancelled.
        while (true) {
            val current = provider.a() as cu0
            // The wait is clamped to 1–60 seconds. A 500 ms gap waits 1000 ms.
            val interval = zq.y(current.e - current.a, 1000L, 60000L)
            wr.u(interval)

            val summary: n62? = (state.value as o62).a
            val day: String? = summary?.a
            if (day != null && day != (provider.a() as cu0).b) {
                // Retries until h succeeds, so concurrent updates to state are not overwritten.
                while (true) {
                    val old = state.value as o62
                    val updated: o62 = o62.a(old, null, null, null, null, null, false, null, emptySet<Any?>(), 7)
                    if (state.h(old, updated)) break
                }
                t62.e(host)
            }
        }
    }

    suspend fun refreshSummary() {
        t62.e(host)
    }

    suspend fun awaitTask() {
        val source: h61 = host.b
        source.B(host.c.a() as cu0?)

        val state: wx1 = host.e
        // Same compare-and-set retry as when polling.
        while (true) {
            val old = state.value as o62
            val updated: o62 = o62.a(old, null,
                null, null, null, null, false,
                null, null, 199)
            if (state.h(old, updated)) break
        }
    }
}
