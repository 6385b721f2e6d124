package unnamed

// Stand-ins for Compose ui's LayoutNode and NodeCoordinator as NestedScrollNode and NodeCoordinates
// name them (the screen's own nodes are the Compose stand-in's Node).

/** A layout node: its parent, modifier chain, outer coordinator, offset, size and coordinates. */
abstract class LayoutNode {
    @JvmField
    var parent: LayoutNode? = null

    @JvmField
    var nodes: NodeChain = NodeChain(ModifierNode(), TailNode())

    lateinit var outerCoordinator: NodeCoordinator

    lateinit var coordinates: LayoutCoordinates

    /** The offset of this node in its root, packed ints. */
    @JvmField
    var offset = 0L

    @JvmField
    var width = 0

    @JvmField
    var height = 0

    /** This node's position in an ancestor, packed ints. */
    abstract fun positionIn(ancestor: LayoutNode, includeMotionFrameOfReference: Boolean): Long

    /** The modifier nodes of a layout node, head to tail. */
    class NodeChain(@JvmField var head: ModifierNode, @JvmField var tail: TailNode)

    /** The last node of a chain: parent is the coordinator it sits in. */
    class TailNode : ModifierNode() {
        @JvmField
        var parent: NodeCoordinator? = null
    }
}

/** NodeCoordinator: a layout node's coordinate space and its conversions. */
abstract class NodeCoordinator {
    @JvmField
    var parent: NodeCoordinator? = null

    @JvmField
    var layoutNode: LayoutNode? = null

    abstract fun getNodeState(): NodeState

    abstract fun getLayoutNode(): LayoutNode?

    abstract fun ensureInitialized()

    abstract fun commonAncestor(other: NodeCoordinator): NodeCoordinator

    abstract fun localPositionOf(source: Any, position: Long): Long

    abstract fun transformToRoot(matrix: FloatArray)

    abstract fun transformFrom(source: LayoutCoordinates, matrix: FloatArray)

    abstract fun boundsIn(source: LayoutCoordinates, clipBounds: Boolean): Rect

    abstract fun localToRoot(position: Long): Long

    abstract fun windowToLocal(position: Long): Long

    abstract fun localToWindow(position: Long): Long

    abstract fun localToScreen(position: Long): Long

    abstract fun parentToLocal(position: Long): Long

    class NodeState(@JvmField val attached: Boolean)
}
