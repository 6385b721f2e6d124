package unnamed;

/** Stand-in for Compose's IntrinsicWidthHeight. */
public enum WidthHeight {
    Width,
    Height
}
