package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Kotlin's areEqual and Compose's padding, background and clickable modifiers, as one file names them. */
public class Intrinsics {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) with a defaults mask (bit 0 enabled, bit 1 label, bit 2 role). */
    public static UiModifier clickable(Modifier2 modifier, boolean enabled, String onClickLabel, Role role, Function0 onClick, int defaults) {
        return (UiModifier) modifier.then(new ClickElement(onClick, (defaults & 2) != 0 ? null : onClickLabel, (defaults & 4) != 0 ? null : role,
                (defaults & 1) != 0 || enabled, null));
    }

    /**
     * Padding and background here return the modifier unchanged, unlike Compose, which adds a
     * padding or background element to the chain.
     */
    public static UiModifier padding(Modifier2 modifier, float start, float top, float end, float bottom) {
        return (UiModifier) modifier;
    }

    public static UiModifier padding(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) modifier;
    }

    public static UiModifier paddingWithDefaults(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) modifier;
    }

    public static UiModifier paddingSymmetric(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        return (UiModifier) modifier;
    }

    public static UiModifier paddingAll(Modifier2 modifier, float all) {
        return (UiModifier) modifier;
    }

    public static UiModifier backgroundColor(Modifier2 modifier, long color, Object shape) {
        return (UiModifier) modifier;
    }

    public static UiModifier backgroundBrush(Modifier2 modifier, Brush brush) {
        return (UiModifier) modifier;
    }
}
