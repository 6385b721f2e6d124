/*
 * Runs one of four transition or animation tasks chosen by caseId when invoked with a scope. Case
 * 0 seeks a TransitionController to the second-to-last entry of a list in a state holder. Case 1
 * seeks to the current state and may then run a locked SeekBlock. Case 2 animates an
 * AnimationHolder's animation to main, and the default case posts one frame callback per frame.
 */
package unnamed

internal class FadeCoroutine : SuspendCallback {
    // fields
    private val main: Float
    private val callback: Any?
    private val target: Any?
    private val caseId: Int

    // constructors
    constructor(callback: Any?, main: Float, target: Any?, caseId: Int) {
        this.main = main
        this.callback = callback
        this.target = target
        this.caseId = caseId
    }

    constructor(main: Float, callback: TransitionController, target: StateEntry) {
        this.main = main
        this.callback = callback
        this.target = target
        this.caseId = 1
    }

    constructor(target: FrameAnimator) {
        this.main = 0.0f
        this.callback = null
        this.target = target
        this.caseId = 3
    }

    // invoke
    suspend operator fun invoke(scope: CoroutineScope2) {
        when (caseId) {
            0 -> {
                val entries = target as MutableStateHolder
                // Needs at least two entries; with [a, b, c] the seek targets b.
                if ((entries.getValue() as List<*>).size > 1) {
                    val entry = (entries.getValue() as List<*>)[(entries.getValue() as List<*>).size - 2] as StateEntry
                    (callback as TransitionController).seekTo(main, entry)
                }
            }
            1 -> {
                val controller = callback as TransitionController
                if (main > 0.0f) {
                    controller.seekTo(main, controller.currentState.getValue())
                }
                // Only a main of exactly 0 goes on. A positive main seeks first and then returns
                // here, and a negative main returns without seeking.
                if (main != 0.0f) return
                val entry = target as StateEntry
                val animator = controller.animator
                // Skips the locked seek when there is no animator, or when both the target and
                // current state already equal entry.
                if (animator == null ||
                    controller.targetState.getValue() == entry && controller.currentState.getValue() == entry
                ) return
                runLocked(controller.mutex, SeekBlock(controller, entry, animator, null, 1))
            }
            2 -> {
                val animation = (callback as AnimationHolder).animation as Animator
                animation.animateTo(main, target as MotionSpec)
            }
            else -> {
                val scale = durationScale(scope.getContext())
                // One callback per frame for as long as the scope stays active.
                while (isScopeActive(scope)) {
                    frameClock(scope.getContext()).awaitFrame(FrameCallback(target as FrameAnimator, scale))
                }
            }
        }
    }
}
