package unnamed;

/** Stand-in for an animation spec holder; animations jump to their targets here. */
public final class TransitionSpec {
    public static final TransitionSpec standard = new TransitionSpec();
}
