package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Stand-ins (several renamed) for the coroutine and flow internals the app's suspend
// lambdas and collectors name.

/** What ScaleContinuation reads: a source value. */
class ScaleSource(@JvmField val value: Any?)

/** The converter ScaleContinuation applies (shared); convert converts one value. */
abstract class ScaleConverter {
    abstract fun convert(value: Any?): Any?

    companion object {
        lateinit var shared: ScaleConverter
    }
}

/** A transformLatest-style flow: the upstream, and the transform run for each value. */
abstract class TransformLatestFlow {
    abstract val upstream: Upstream

    abstract suspend fun transform(collector: FlowCollector<Any?>, value: Any?)

    interface Upstream {
        suspend fun collect(collector: FlowCollector<Any?>)
    }
}

/** What SimpleCoroutine's bodies call: each re-enters one suspend operation with the caller's continuation. */
interface CoroutineHolder {
    fun refresh(continuation: Continuation<Any?>): Any?

    fun reload(continuation: Continuation<Any?>): Any?

    fun sync(continuation: Continuation<Any?>): Any?

    fun prefetch(continuation: Continuation<Any?>): Any?
}

/** The owner of SuspendLambdaImpl's two engine jobs. */
class Host(@JvmField val engine: Engine) {
    class Engine(@JvmField val primary: Primary, @JvmField val secondary: Secondary)

    interface Primary {
        fun run(continuation: Continuation<Any?>): Any?
    }

    interface Secondary {
        fun execute(continuation: Continuation<Any?>): Any?
    }
}

typealias Invokable2 = (Any?, Any?) -> Any?

typealias Block2 = (Any?, Any?) -> Any?

typealias Block1 = (Any?) -> Any?

/** The action a runner hands to its handler. */
interface ActionOwner

fun interface ActionHandler {
    suspend fun handle(value: Any?)
}

/** An owner wrapped as the handler's input. */
class ActionInput(@JvmField val owner: ActionOwner)

/** The press-gesture scope ActionRunner carries. */
interface JourneyFoyerNavigator2

/** The gesture loop ActionRunner runs (detectTapAndPress's body); the navigator's scope runs it. */
object ActionExecution {
    @JvmStatic
    suspend fun execute(
        scope: CoroutineScope,
        scopes: CoroutineScopes,
        navigator: JourneyFoyerNavigator2,
        onAction: (Any?, Any?, Any?) -> Any?,
        transform: (Any?) -> Any?,
    ) {
        // Every call throws in this stub, where Compose's tap-and-press detector keeps awaiting
        // gestures until its coroutine is cancelled.
        throw UnsupportedOperationException("The tap-and-press gesture loop is not part of this build")
    }
}

/** The work a launched task does in its scope. */
fun interface PageSource {
    suspend fun run(scope: CoroutineScope): Any?
}

/** Runs the source in the scope it was launched from. */
class LoadPageAction(private val scope: CoroutineScope, private val source: PageSource, private val completion: Any?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = source.run(scope)
}

/** The same run, handed to a SuspendTarget. */
class PageTask(private val scope: CoroutineScope, private val source: PageSource, private val completion: Any?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = source.run(scope)
}

/** A handler and the owner TimedInvocation runs it for. */
interface InvocationOwner

fun interface InvocationTarget {
    suspend fun run(scope: CoroutineScope, state: Any?, input: Any?, owner: InvocationOwner, threshold: Float)
}

/** TimedInvocation's block: runs the handler in the new scope. */
class InnerSuspendFunction(
    private val state: Any?,
    private val input: Any?,
    private val owner: InvocationOwner,
    private val handler: InvocationTarget,
    private val threshold: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler.run(scope, state, input, owner, threshold)
}

/**
 * Wraps a downstream collector for TransformFlow. Each value goes on to the downstream collector; the
 * two variants' own handling of values is not known here.
 */
class MappedSink(private val downstream: FlowCollector<Any?>, private val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

/** A state holder read through getValue. */
interface MutableStateHolder {
    fun getValue(): Any?
}

/** What CollectCoroutine hands its collector: the state and the calling scope's context. */
class CollectorWrapper(@JvmField val main: MutableStateHolder, @JvmField val context: CoroutineContext)

/** Renamed delay, joined to the real one. */
object Delays {
    @JvmStatic
    suspend fun pause(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

/** A gesture's state: the handler its timeout event goes to. */
class GestureState {
    @JvmField
    var handler: EventHandler? = null

    fun interface EventHandler {
        fun dispatch(event: DispatchEvent)
    }
}

class DispatchEvent(@JvmField val payload: Any?)

/** The timeout of a gesture, with the delay it waited. */
class TimeoutMarker(@JvmField val delay: Long)

/** A target point for an animation, packed. */
class TargetPoint(@JvmField val packedValue: Long)

object MotionSpecs {
    @JvmField
    val defaultSpec: Any? = TransitionSpec.standard
}

/** An Animatable: value is where it is. Animations jump to their targets here. */
class AnimatedValue(@JvmField var value: Any?) {
    suspend fun animateToward(target: Any?, spec: Any?) {
        value = target
    }

    companion object {
        /** animateTo with defaults (mask): sets the value. */
        @JvmStatic
        fun animateTo(animatable: AnimatedValue, target: Any?, spec: Any?, initialVelocity: Any?, continuation: Continuation<Any?>, mask: Int): Any? {
            // This stub returns Unit at once, where Compose's Animatable.animateTo suspends over
            // frames and returns an AnimationResult with the end reason.
            animatable.value = target
            return Unit
        }
    }
}

/** A slider thumb's animation state. */
class SliderState(
    @JvmField val primaryAnimatable: AnimatedValue?,
    @JvmField val secondaryAnimatable: AnimatedValue?,
    @JvmField val snapInstantly: Boolean,
    @JvmField val animationSpec: Any?,
)

/**
 * snap is null in this stub, where Compose's snap() gives a SnapSpec.
 */
object AnimSpecs {
    /** snap(): no animation. */
    @JvmField
    val snap: Any? = null
}

/** Where StateCollectContinuation sends items (a producer scope's send). */
interface StateSink {
    fun send(item: Any?, continuation: Continuation<Any?>): Any?
}

class ItemEvent(@JvmField val item: StateItem?)

interface StateItem
