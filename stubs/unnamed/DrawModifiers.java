package unnamed;

/** Stand-in for Compose's clip, fillMaxSize and window-inset modifiers: drawing and insets are not kept here. */
public class DrawModifiers {
    public static final RoundedShape RECTANGLE = new RoundedShape(0f);

    /**
     * The shape is ignored; Compose's clip adds a layer clipped to it.
     */
    public static UiModifier clip(Modifier2 modifier, Object shape) {
        return (UiModifier) modifier;
    }

    public static UiModifier fillMaxSize(Modifier2 modifier) {
        return (UiModifier) modifier;
    }

    public static UiModifier navigationBarsPadding(Modifier2 modifier) {
        return (UiModifier) modifier;
    }
}
