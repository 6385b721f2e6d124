package unnamed

class SizeAdjustContinuation(
    private val animatable: o9, private val target: Float,
    private val shouldAnimate: Boolean, private val interaction: jk0?,
) {
    suspend fun animate() {
        val f = (animatable.e.value as l10).f
        // Nothing happens when the value already equals target.
        if (!l10.b(f, target)) {
            if (!shouldAnimate) {
                animatable.e(l10(target))
            } else {
                val f2 = (animatable.e.value as l10).f
                val previousInteraction: Any? = when {
                    l10.b(f2, 0.0f) -> ph1(0L)
                    l10.b(f2, 0.0f) -> vg0()
                    l10.b(f2, 0.0f) -> ba0()
                    else -> null
                }
                val defaultSpec = x40.b
                val interactionSpec = x40.a
                var animationSpec: b92<l10>? = null
                // An explicit interaction takes priority over the one derived from the current
                // value. Unrecognised types give no spec.
                if (interaction != null) {
                    animationSpec = when (interaction) {
                        is ph1 -> interactionSpec
                        is u20 -> interactionSpec
                        is vg0 -> interactionSpec
                        is ba0 -> interactionSpec
                        else -> null
                    }
                } else if (previousInteraction != null) {
                    animationSpec = when {
                        previousInteraction is ph1 -> defaultSpec
                        previousInteraction is u20 -> defaultSpec
                        // A vg0 derived from the current value uses its own spec, x40.c.
                        previousInteraction is vg0 -> x40.c
                        previousInteraction is ba0 -> defaultSpec
                        else -> null
                    }
                }
                // With no spec, the value jumps straight to target.
                if (animationSpec != null) {
                    animatable.c(l10(target), animationSpec)
                } else {
                    animatable.e(l10(target))
                }
            }
        }
    }
}
