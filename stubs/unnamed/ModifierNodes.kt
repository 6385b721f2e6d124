package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

// Stand-ins for Compose ui's Modifier.Node machinery (the node chain, traversal, nested scroll) as
// NestedScrollNode, TraversablePrefetchNode and NodeCoordinates name it.

/** Modifier.Node: its place in the chain, its kind bits and the scope it runs effects in. */
open class ModifierNode {
    @JvmField
    var isAttached = false

    @JvmField
    var kindSet = 0

    @JvmField
    var aggregateChildKindSet = 0

    @JvmField
    var parentNode: ModifierNode? = null

    @JvmField
    var childNode: ModifierNode? = null

    @JvmField
    var layoutNode: LayoutNode? = null

    /** The node this one delegates to, itself unless delegated. */
    val node: ModifierNode get() = this

    /**
     * Unlike Compose, where a node's coroutineScope is bound to the owner and cancelled when the
     * node detaches, this stub makes a MainScope on first read whether or not the node is
     * attached, and nothing here ever cancels it.
     */
    val coroutineScope: CoroutineScope by lazy { MainScope() }

    open fun onAttach() {}

    open fun onDetach() {}
}

/** A node that delegates to a chain of nodes. */
open class DelegatingNode : ModifierNode() {
    @JvmField
    var delegate: ModifierNode? = null
}

/** TraversableNode: nodes found by their traverse key. */
interface ScopeBase {
    val traverseKey: Any
}

/** A lazy-layout modifier node. */
open class LazyNodeBase : ModifierNode()

/** NestedScrollConnection: nested scroll phases, each giving what it consumed (nothing, by default). */
interface NestedScrollConnection {
    fun onPreScroll(source: Int, available: Offset): Offset = Offset(0L)

    fun onPostScroll(source: Int, consumed: Offset, available: Offset): Offset = Offset(0L)

    suspend fun onPreFling(available: Velocity): Velocity = Velocity(0L)

    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity(0L)
}

/** NestedScrollDispatcher: the node it is attached to, its last parent and the scopes it offers. */
class NestedScrollDispatcher {
    @JvmField
    var composedLocal: NestedScrollNode? = null

    @JvmField
    var gmdRepo: NestedScrollNode? = null

    @JvmField
    var childPointerInfo: () -> CoroutineScope? = DefaultLambdas.NoOpScope

    @JvmField
    var parentPointerInfo: Any? = null
}

object DefaultLambdas {
    @JvmField
    val NoOpScope: () -> CoroutineScope? = { null }
}

object NodeTraversal {
    /** Visits the ancestors of node that share its traverse key, nearest first. */
    @JvmStatic
    fun traverseAncestors(node: ModifierNode, block: (Any?) -> Unit) {
        // This visits every ancestor whose traverse key is equal, following parentNode only, and
        // has no way to stop early. Compose's traverseAncestors also requires the same node class
        // and stops as soon as the block returns false.
        val key = (node as ScopeBase).traverseKey
        var current = node.parentNode
        while (current != null) {
            if (current is ScopeBase && current.traverseKey == key) block(current)
            current = current.parentNode
        }
    }
}

object InternalChecks {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** Node helpers (requireLayoutNode, pop); NestedScrollNode names them Helpers through an import alias. */
object NodeHelpers {
    @JvmStatic
    fun requireLayoutNode(node: ModifierNode): LayoutNode =
        node.layoutNode ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")

    /** Takes the last node off the stack, or null when there is none. */
    @JvmStatic
    fun pop(stack: MutableVector?): ModifierNode? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}

/** Compose's MutableVector of nodes. */
class MutableVector(private var content: Array<ModifierNode?>) {
    var size = 0
        private set

    fun add(node: ModifierNode?) {
        if (size == content.size) content = content.copyOf(content.size * 2)
        content[size++] = node
    }

    fun removeAt(index: Int): ModifierNode? {
        val node = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return node
    }
}

/** Offset arithmetic for Kotlin callers, the same as Offset's static forms. */
operator fun Offset.plus(other: Offset) = Offset(Offset.plus(packedValue, other.packedValue))

operator fun Offset.minus(other: Offset) = Offset(Offset.minus(packedValue, other.packedValue))
