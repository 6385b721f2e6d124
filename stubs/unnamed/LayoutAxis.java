package unnamed;

/** Stand-in for Compose's Orientation. */
public enum LayoutAxis {
    Vertical,
    Horizontal
}
