package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for Compose's AnimationState: the converter, the value (valueHolder), the velocity vector,
 * the last frame and finish times and whether it is running. The fling helpers (AppUtils) build it
 * from a float value and velocity and read them as floats through [value] and [floatVelocity].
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

    /** A float state, as the fling helpers make it. */
    constructor(value: Float, velocity: Float, running: Boolean = false) :
        this(FloatConverter, value, velocity, Long.MIN_VALUE, Long.MIN_VALUE, running)

    /** The value as a float. */
    var value: Float
        get() = (valueHolder.value as Number).toFloat()
        set(v) {
            valueHolder.value = v
        }

    /** The velocity as a float. */
    var floatVelocity: Float
        get() = (velocity as Number).toFloat()
        set(v) {
            velocity = v
        }

    fun currentValue(): Any? = velocity
}

/** TwoWayConverter: a value to its animation vector. */
fun interface VectorConverter {
    fun toVector(value: Any?): Any?
}

/** Float.VectorConverter: a float is its own vector here. */
val FloatConverter = VectorConverter { it }
