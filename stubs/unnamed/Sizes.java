package unnamed;

/** Stand-in for Compose's size modifiers (fillMaxWidth, heightIn, size, width, height): sizes are not kept here. */
public class Sizes {
    public static final FillModifier FILL_MAX_WIDTH = new FillModifier("fillMaxWidth");
    public static final FillModifier FILL_MAX_SIZE = new FillModifier("fillMaxSize");

    public static UiModifier heightIn(Modifier2 modifier, float min, float max, int defaults) {
        return (UiModifier) modifier;
    }

    public static UiModifier size(Modifier2 modifier, float size) {
        return (UiModifier) modifier;
    }

    public static UiModifier height(Modifier2 modifier, float height) {
        return (UiModifier) modifier;
    }

    public static UiModifier width(Modifier2 modifier, float width) {
        return (UiModifier) modifier;
    }

    /** Modifier.width(width) from the empty modifier. */
    public static UiModifier width(float width) {
        return EmptyModifier.INSTANCE;
    }
}
