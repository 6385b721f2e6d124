package unnamed;

/** Stand-in for Kotlin's areEqual and Compose's padding and clickable modifiers, as the task screens name them. */
public class Common extends Intrinsics {
    public static final ColorToken PICKER_DIVIDER = new ColorToken("outlineVariant");
}
