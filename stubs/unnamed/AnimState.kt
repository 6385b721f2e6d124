package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for Compose's AnimationState: the converter, the value (valueHolder), the velocity vector,
 * the last frame and finish times and whether it is running.
 */
class AnimState(
    @JvmField val converter: VectorConverter,
    value: Any?,
    @JvmField var velocity: Any?,
    @JvmField var lastFrameTime: Long,
    @JvmField var finishedTime: Long,
    @JvmField var running: Boolean,
) {
    @JvmField
    val valueHolder = MutableStateFlow(value)
}

/** TwoWayConverter: a value to its animation vector. */
fun interface VectorConverter {
    fun toVector(value: Any?): Any?
}
