package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in (renamed) for Compose's Animatable: e holds the current value. Animations jump to their
 * targets here, so snapping (e) and animating (c) both set the value.
 */
class o9(initial: Any?) {
    @JvmField
    val e = MutableStateFlow(initial)

    /** snapTo. */
    suspend fun e(target: Any?) {
        e.value = target
    }

    /** animateTo with a spec. */
    suspend fun c(target: Any?, spec: b92<*>?) {
        e.value = target
    }
}
