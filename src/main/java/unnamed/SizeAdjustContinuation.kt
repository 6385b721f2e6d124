/*
 * This moves an elevation Animatable to target and does nothing if it is already there. When
 * shouldAnimate is false it snaps. Otherwise it picks a spec from the given interaction, or from
 * one derived from the current value, and snaps when no spec results.
 */
package unnamed

class SizeAdjustContinuation(
    private val animatable: Animatable, private val target: Float,
    private val shouldAnimate: Boolean, private val interaction: Interaction?,
) {
    suspend fun animate() {
        val current = (animatable.state.value as Dp).value
        if (!Dp.areEqual(current, target)) {
            if (!shouldAnimate) {
                animatable.snapTo(Dp(target))
            } else {
                val value = (animatable.state.value as Dp).value
                // With the current value at 0 this yields a PressInteraction, which leads to
                // outgoingSpec below; any other value gives null.
                val previousInteraction: Any? = when {
                    Dp.areEqual(value, 0.0f) -> PressInteraction(0L)
                    Dp.areEqual(value, 0.0f) -> HoverEnterInteraction()
                    Dp.areEqual(value, 0.0f) -> FocusInteraction()
                    else -> null
                }
                val defaultSpec = ElevationSpecs.outgoingSpec
                val interactionSpec = ElevationSpecs.incomingSpec
                var animationSpec: AnimationSpec<Dp>? = null
                // An explicit interaction takes precedence, and previousInteraction is consulted
                // only when interaction is null.
                if (interaction != null) {
                    // Press, drag start, hover and focus all animate with incomingSpec; any other
                    // type leaves the spec null, so the value snaps.
                    animationSpec = when (interaction) {
                        is PressInteraction -> interactionSpec
                        is DragStartInteraction -> interactionSpec
                        is HoverEnterInteraction -> interactionSpec
                        is FocusInteraction -> interactionSpec
                        else -> null
                    }
                } else if (previousInteraction != null) {
                    animationSpec = when {
                        previousInteraction is PressInteraction -> defaultSpec
                        previousInteraction is DragStartInteraction -> defaultSpec
                        // A hover derived from the current value uses its own spec, hoveredOutgoingSpec.
                        previousInteraction is HoverEnterInteraction -> ElevationSpecs.hoveredOutgoingSpec
                        previousInteraction is FocusInteraction -> defaultSpec
                        else -> null
                    }
                }
                if (animationSpec != null) {
                    animatable.animateTo(Dp(target), animationSpec)
                } else {
                    animatable.snapTo(Dp(target))
                }
            }
        }
    }
}
