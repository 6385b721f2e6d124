package unnamed;

/** Stand-in for LocalWindowInfo and a boolean composition local of the text field cursor. */
public class CompositionLocals {
    /** Whether the cursor may show: true unless provided otherwise. */
    public static final CompositionLocal flag = new CompositionLocal(composer -> Boolean.TRUE);
    /**
     * Where nothing is provided, this stub gives a new WindowInfoImpl, while Compose's
     * LocalWindowInfo has no default and throws.
     */
    public static final CompositionLocal windowInfo = new CompositionLocal(composer -> new WindowInfoImpl(true));
}
