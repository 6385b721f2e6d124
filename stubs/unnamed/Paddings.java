package unnamed;

/** Stand-in for Compose's padding modifiers as the settings screen names them. */
public class Paddings extends Intrinsics {
    public static UiModifier paddingDefault(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        // The modifier comes back unchanged, so no padding is added, unlike Compose's padding
        // modifier.
        return (UiModifier) modifier;
    }
}
