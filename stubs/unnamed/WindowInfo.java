package unnamed;

/** Stand-in for Compose's WindowInfo. */
public interface WindowInfo {
    boolean isWindowFocused();
}
