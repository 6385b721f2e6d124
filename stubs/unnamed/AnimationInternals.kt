package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Stand-ins for Compose animation internals (Animatable, seekable transitions, frame clocks) as the
// app's animation pieces name them. Animations jump to their targets here.

/** Animatable as runAnimation sees it. */
abstract class StateHolder {
    abstract val internalState: AnimState

    abstract val converter: VectorConverter

    @JvmField
    val targetState = MutableStateFlow<Any?>(null)

    @JvmField
    val runningState = MutableStateFlow(false)

    /** endAnimation: the animation is no longer running. */
    open fun endAnimation() {
        // Compose's Animatable also resets the velocity and the last frame time here, but this
        // stub only clears the running flags.
        internalState.running = false
        runningState.value = false
    }

    companion object {
        @JvmStatic
        fun endAnimation(owner: StateHolder) = owner.endAnimation()
    }
}

/** An animation toward a target (Animation). */
class AnimationRequest(@JvmField val target: Any?)

object Vectors {
    /** AnimationVector.copy: vectors are kept as immutable values here. */
    @JvmStatic
    fun copy(vector: Any?): Any? = vector
}

/** The per-frame update of runAnimation. */
class FrameUpdate(
    @JvmField val owner: StateHolder,
    @JvmField val state: AnimState,
    @JvmField val block: (Any?) -> Any?,
    @JvmField val reachedBound: kotlin.jvm.internal.Ref.BooleanRef,
    @JvmField val kind: Int,
)

enum class EndReason { BoundReached, Finished }

class AnimationResult(@JvmField val endState: AnimState, @JvmField val endReason: EndReason)

/** SeekableTransitionState as FadeCoroutine drives it. */
abstract class TransitionController {
    abstract val currentState: MutableStateHolder

    abstract val targetState: MutableStateHolder

    abstract val animator: Any?

    abstract val mutex: Mutex

    abstract suspend fun seekTo(fraction: Float, target: Any?)

    abstract suspend fun snapTo(target: StateEntry)
}

/** A back-stack entry a transition seeks to. */
interface StateEntry

/** The locked snap of a seekable transition to an entry. */
class SeekBlock(
    private val controller: TransitionController,
    private val entry: StateEntry,
    private val animator: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = controller.snapTo(entry)
}

suspend fun runLocked(mutex: Mutex, block: suspend () -> Unit) = mutex.withLock { block() }

/** Something holding an animation. */
interface AnimationHolder {
    val animation: Any?
}

interface Animator {
    suspend fun animateTo(target: Float, spec: MotionSpec)
}

interface MotionSpec

/** Something run once per frame. */
interface FrameAnimator

class FrameCallback(@JvmField val animator: FrameAnimator, @JvmField val durationScale: Float)

/** MotionDurationScale: the factor animations' durations are scaled by. */
class MotionDurationScale(@JvmField val scaleFactor: Float) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<MotionDurationScale>
}

/** The context's duration scale, 1 when none is set. */
fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f

fun isScopeActive(scope: CoroutineScope): Boolean = scope.isActive

/** The context's MonotonicFrameClock (FrameClock). */
fun frameClock(context: CoroutineContext): FrameClock =
    context[FrameClock] ?: throw IllegalStateException("A FrameClock is not available in this CoroutineContext.")
