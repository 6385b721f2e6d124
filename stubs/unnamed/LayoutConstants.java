package unnamed;

/** Stand-in for a LazyLayout constant read before the layout: the default prefetch count. */
public class LayoutConstants {
    public static final int value = 2;
}
