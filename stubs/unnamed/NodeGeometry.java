package unnamed;

/** Stand-in for Compose ui's layout-node geometry helpers as NodeCoordinates uses them. */
public final class NodeGeometry {
    /** Offset.round(): the float offset as a packed int offset. */
    public static long toOffset(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        return PackedMath.pack(x, y);
    }

    /** The root of a layout node's tree. */
    public static LayoutNode unwrap(LayoutNode node) {
        LayoutNode root = node;
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }
}
