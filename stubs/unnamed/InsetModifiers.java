package unnamed;

/** Stand-in for Compose's window-inset modifiers and RectangleShape: insets are not kept here. */
public class InsetModifiers {
    public static final RoundedShape rectangleShape = DrawModifiers.RECTANGLE;

    public static UiModifier statusBarsPadding(Modifier2 modifier) {
        return (UiModifier) modifier;
    }

    public static UiModifier navigationBarsPadding(Modifier2 modifier) {
        return (UiModifier) modifier;
    }

    public static UiModifier imePadding(Modifier2 modifier) {
        return (UiModifier) modifier;
    }
}
