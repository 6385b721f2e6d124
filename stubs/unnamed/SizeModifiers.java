package unnamed;

/** Stand-in for Compose's size modifiers under another name. */
public class SizeModifiers extends Sizes {
    public static final FillModifier fillMaxWidth = FILL_MAX_WIDTH;
    public static final FillModifier fillWidth = FILL_MAX_WIDTH;
    public static final FillModifier fillMaxSize = FILL_MAX_SIZE;
    public static final FillModifier FILL_MAX = FILL_MAX_SIZE;
}
