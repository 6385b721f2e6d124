/*
 * Presents a LayoutNode as layout coordinates. Most queries go to the node's outer coordinator,
 * with points shifted by the node's offset in its parent from getOffsetInParent. localPositionOf
 * converts points between two such nodes through their common ancestor; when there is none, it
 * goes through each node's unwrapped node and that node's parent coordinator. Points travel packed
 * in a long, with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

import java.util.Objects;

public final class NodeCoordinates implements LayoutCoordinates {
    public final LayoutNode node;

    public NodeCoordinates(LayoutNode node) {
        this.node = node;
    }

    @Override
    public final boolean isAttached() {
        // The attached flag comes from the outer coordinator's node state, which the operations
        // below assert on before use.
        return this.node.outerCoordinator.getNodeState().attached;
    }

    @Override
    public final void transformToRoot(float[] matrix) {
        this.node.outerCoordinator.transformToRoot(matrix);
    }

    @Override
    public final long localPositionOf(LayoutCoordinates layoutCoordinates, long j) {
        // Two NodeCoordinates take the node-to-node path. Any other coordinates are resolved
        // through this node's unwrapped root.
        boolean isNodeCoordinates = layoutCoordinates instanceof NodeCoordinates;
        LayoutNode layoutNode2 = this.node;
        if (isNodeCoordinates) {
            LayoutNode layoutNode = ((NodeCoordinates) layoutCoordinates).node;
            NodeCoordinator otherCoordinator = layoutNode.outerCoordinator;
            // The other coordinator is initialized before the common ancestor search reads it.
            otherCoordinator.ensureInitialized();
            LayoutNode layoutNode3 = layoutNode2.outerCoordinator.commonAncestor(otherCoordinator).getLayoutNode();
            if (layoutNode3 != null) {
                // The result is the other node's position in the ancestor, plus the point, minus
                // this node's position in the ancestor; all arithmetic is on packed integer pairs.
                long difference = PackedMath.minus(PackedMath.plus(layoutNode.positionIn(layoutNode3, false), NodeGeometry.toOffset(j)), layoutNode2.positionIn(layoutNode3, false));
                // Each 32-bit integer half is widened to float and repacked as raw float bits, x
                // high and y low. For example, an integer difference of (3, -2) becomes the offset
                // (3.0f, -2.0f).
                return (long) Float.floatToRawIntBits((int) (difference >> 32)) << 32
                        | Float.floatToRawIntBits((int) (difference & 4294967295L)) & 4294967295L;
            }
            // With no common ancestor, each node is placed relative to its unwrapped node plus
            // that node's offset. The remaining conversion then goes to the parent coordinators of
            // both unwrapped nodes, and requireNonNull makes a missing parent throw.
            LayoutNode unwrap = NodeGeometry.unwrap(layoutNode);
            long otherPosition = PackedMath.plus(PackedMath.plus(layoutNode.positionIn(unwrap, false), unwrap.offset), NodeGeometry.toOffset(j));
            LayoutNode unwrap2 = NodeGeometry.unwrap(layoutNode2);
            long difference2 = PackedMath.minus(otherPosition, PackedMath.plus(layoutNode2.positionIn(unwrap2, false), unwrap2.offset));
            long highBits = Float.floatToRawIntBits((int) (difference2 >> 32));
            long j2 = Float.floatToRawIntBits((int) (difference2 & 4294967295L)) & 4294967295L | highBits << 32;
            NodeCoordinator nodeCoordinator = unwrap2.outerCoordinator.parent;
            Objects.requireNonNull(nodeCoordinator);
            NodeCoordinator nodeCoordinator2 = unwrap.outerCoordinator.parent;
            Objects.requireNonNull(nodeCoordinator2);
            return nodeCoordinator.localPositionOf(nodeCoordinator2, j2);
        }
        // For foreign coordinates, the result adds two parts. The first is the point seen from the
        // root's coordinates, minus the root's offset. The second is the other coordinates' origin
        // seen from the root's parent coordinator, or from the root's own coordinator when it has
        // no parent.
        LayoutNode root = NodeGeometry.unwrap(layoutNode2);
        NodeCoordinator nodeCoordinator3 = root.outerCoordinator;
        long position = localPositionOf(root.coordinates, j);
        long rootOffset = root.offset;
        long rootHighBits = Float.floatToRawIntBits((int) (rootOffset >> 32));
        long minus = Offset.minus(position, 4294967295L & Float.floatToRawIntBits((int) (rootOffset & 4294967295L)) | rootHighBits << 32);
        // A detached root fails here, before ensureInitialized and the parent lookup run.
        if (!nodeCoordinator3.getNodeState().attached) {
            Assertions.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        nodeCoordinator3.ensureInitialized();
        NodeCoordinator nodeCoordinator4 = nodeCoordinator3.parent;
        return Offset.plus(minus, (nodeCoordinator4 != null ? nodeCoordinator4 : nodeCoordinator3).localPositionOf(layoutCoordinates, 0L));
    }

    @Override
    public final void transformFrom(LayoutCoordinates layoutCoordinates, float[] matrix) {
        this.node.outerCoordinator.transformFrom(layoutCoordinates, matrix);
    }

    @Override
    public final Rect boundsIn(LayoutCoordinates layoutCoordinates, boolean z) {
        return this.node.outerCoordinator.boundsIn(layoutCoordinates, z);
    }

    @Override
    public final long getSize() {
        LayoutNode layoutNode = this.node;
        // Width goes in the high 32 bits. Height is masked to 32 bits, so a sign-extended height
        // cannot overwrite the width half.
        return (long) layoutNode.width << 32 | layoutNode.height & 4294967295L;
    }

    @Override
    public final long localToRoot(long j) {
        // The point is shifted from node space into the coordinator's space first, and only then
        // converted to root space.
        return this.node.outerCoordinator.localToRoot(Offset.plus(j, getOffsetInParent()));
    }

    public final long getOffsetInParent() {
        LayoutNode layoutNode = this.node;
        LayoutNode root = NodeGeometry.unwrap(layoutNode);
        // The offset is this node's view of the root origin minus the outer coordinator's view of
        // the root coordinator's origin, i.e. the gap between node-level and coordinator-level
        // positions.
        return Offset.minus(localPositionOf(root.coordinates, 0L), layoutNode.outerCoordinator.localPositionOf(root.outerCoordinator, 0L));
    }

    @Override
    public final long windowToLocal(long j) {
        // Conversion here runs in the opposite order to localToWindow: window to coordinator space
        // first, then shifted by the offset into node space.
        return Offset.plus(this.node.outerCoordinator.windowToLocal(j), getOffsetInParent());
    }

    @Override
    public final long localToWindow(long j) {
        return this.node.outerCoordinator.localToWindow(Offset.plus(j, getOffsetInParent()));
    }

    @Override
    public final long localToScreen(long j) {
        return this.node.outerCoordinator.localToScreen(Offset.plus(j, getOffsetInParent()));
    }

    @Override
    public final LayoutCoordinates getParentCoordinates() {
        if (!isAttached()) {
            Assertions.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is taken from the parent of the tail coordinator in the node's chain. Null
        // comes back when that coordinator, or its layout node, is absent.
        NodeCoordinator nodeCoordinator = this.node.outerCoordinator.layoutNode.nodes.tail.parent;
        if (nodeCoordinator != null) {
            LayoutNode layoutNode = nodeCoordinator.getLayoutNode();
            if (layoutNode != null) {
                return layoutNode.coordinates;
            }
        }
        return null;
    }

    @Override
    public final long localPositionOfOther(LayoutCoordinates layoutCoordinates, long j) {
        // Same result as localPositionOf for the same arguments.
        return localPositionOf(layoutCoordinates, j);
    }

    @Override
    public final long parentToLocal(long j) {
        return Offset.plus(this.node.outerCoordinator.parentToLocal(j), getOffsetInParent());
    }
}
