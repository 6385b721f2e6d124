package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's padding and background modifiers and BackHandler, as the onboarding screens name them. */
public class LayoutModifiers extends Intrinsics {
    /**
     * This returns the modifier unchanged, while Compose's background draws the colour behind the
     * content.
     */
    public static UiModifier background(Modifier2 modifier, long color, Object shape) {
        return (UiModifier) modifier;
    }

    /** BackHandler(enabled, onBack): while enabled, back runs the action. */
    public static void backHandler(boolean enabled, Function0 onBack, UiComposer composer, int changed) {
        if (enabled) {
            composer.onBack(onBack);
        }
    }
}
