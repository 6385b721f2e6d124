/*
 * Links a scroll connection (next) into a chain of nested scroll nodes, so each scroll and fling
 * is shared with the nearest ancestor NestedScrollNode. Pre-phase calls offer the delta to the
 * ancestor first and pass the remainder to next. Post-phase calls let next consume first, pass
 * what is left upward and sum both parts. The ancestor is looked up on each call by
 * findNearestAncestor. Attach and detach wire this node, its parent and its coroutine scope into
 * the shared dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.ModifierNode as Node
import unnamed.NodeHelpers as Helpers

class NestedScrollNode(
    var next: NestedScrollConnection,
    dispatcher: NestedScrollDispatcher?
) : Node(), ScopeBase, NestedScrollConnection {

    override val traverseKey = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    /**
     * A null dispatcher argument gets a fresh NestedScrollDispatcher, so this field is never null.
     */
    var dispatcher: NestedScrollDispatcher = dispatcher ?: NestedScrollDispatcher()

    /**
     * Set only on detach; onPostFling falls back to it when the node is no longer attached.
     */
    var parent: NestedScrollNode? = null

    override fun onAttach() {
        // Points the dispatcher at this node; childPointerInfo reads scope lazily, so the ancestor
        // chain is resolved at call time.
        dispatcher.composedLocal = this
        dispatcher.gmdRepo = null
        this.parent = null
        dispatcher.childPointerInfo = { scope }
        dispatcher.parentPointerInfo = coroutineScope
    }

    override fun onDetach() {
        var ancestor: Any? = null
        // ancestor ends up as the last value the traversal passes to the callback, or null if it
        // passes none.
        NodeTraversal.traverseAncestors(this) { ancestor = it }
        parent = ancestor as NestedScrollNode?
        dispatcher.gmdRepo = parent
        // The dispatcher is reset only when it still points at this node, so a dispatcher that has
        // since been attached to another node keeps its links.
        if (dispatcher.composedLocal === this) {
            dispatcher.composedLocal = null
            dispatcher.parentPointerInfo = null
            dispatcher.childPointerInfo = DefaultLambdas.NoOpScope
        }
    }

    override fun onPostScroll(
        source: Int, consumed: Offset, available: Offset
    ): Offset {
        val selfConsumed = next.onPostScroll(source, consumed, available)
        // A detached node forwards nothing upward, so the result is just what next consumed.
        val parentConsumed = if (isAttached) findNearestAncestor() else null

        // Example: available is (0,100) and next takes (0,30). The ancestor then sees consumed
        // plus (0,30), with (0,70) still available. If the ancestor takes (0,50), the result is
        // (0,80).
        return selfConsumed + (parentConsumed?.onPostScroll(
            source = source,
            consumed = consumed + selfConsumed,
            available = available - selfConsumed
        ) ?: Offset(0L))
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val selfConsumed = next.onPostFling(consumed, available)

        // A detached node still forwards to the parent it had when it was detached.
        val parent = if (isAttached) findNearestAncestor() else this.parent

        val parentConsumed = parent?.onPostFling(
            consumed = consumed + selfConsumed,
            available = available - selfConsumed
        ) ?: Velocity(0L)

        return selfConsumed + parentConsumed
    }

    override fun onPreScroll(source: Int, available: Offset): Offset {
        val parent = if (isAttached) findNearestAncestor() else null

        // Example: of (0,100) the ancestor takes (0,40), next is offered (0,60), and the sum of
        // both parts is returned.
        val parentConsumed = parent?.onPreScroll(source, available) ?: Offset(0L)
        val selfConsumed =
            next.onPreScroll(source, available = available - parentConsumed)

        return parentConsumed + selfConsumed
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val parent = if (isAttached) findNearestAncestor() else null

        val parentConsumed = parent?.onPreFling(available) ?: Velocity(0L)
        val selfConsumed = next.onPreFling(available = available - parentConsumed)

        return parentConsumed + selfConsumed
    }

    val scope: CoroutineScope
        get() {
            // Recurses up the chain: the nearest active ancestor scope wins. Only the top node
            // falls back to the dispatcher's parentPointerInfo, and it fails with an error when
            // that is null.
            val parentScope = findNearestAncestor()?.scope
            if (parentScope != null && parentScope.isActive) {
                return parentScope
            }
            return dispatcher.parentPointerInfo as CoroutineScope? ?: error(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )
        }

    /**
     * Walks up the node tree and returns the closest ancestor that is a [NestedScrollNode]
     * with the same traverse key, or null when there is none or this node is not attached.
     */
    fun findNearestAncestor(): NestedScrollNode? {
        if (isAttached) {
            if (!node.isAttached) {
                InternalChecks.throwIllegalState("visitAncestors called on an unattached node")
            }
            // 0x40000 is the kind bit of traversable nodes.
            var current: Node? = node.parentNode
            var layoutNode: LayoutNode? = Helpers.requireLayoutNode(this)
            while (layoutNode != null) {
                // A layout node whose chain holds no node with the traversable bit is skipped
                // whole.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: Node? = current
                            var stack: MutableVector? = null
                            while (candidate != null) {
                                if (candidate is ScopeBase) {
                                    // Both the key and the exact class must match, so a subclass
                                    // of NestedScrollNode is passed over.
                                    if (traverseKey == candidate.traverseKey &&
                                        NestedScrollNode::class.java == candidate.javaClass
                                    ) {
                                        return candidate as NestedScrollNode
                                    }
                                }
                                // A single traversable delegate is examined next in place. When
                                // there are several, the current candidate and each of them go on
                                // stack to be taken later.
                                if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                    var delegate: Node? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Node>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.childNode
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next pending node from stack; the walk of this node
                                // ends once that yields null.
                                candidate = Helpers.pop(stack)
                            }
                        }
                        current = current.parentNode
                    }
                }
                // Moves to the parent layout node and starts again from the tail of its node
                // chain.
                layoutNode = layoutNode.parent
                current = layoutNode?.nodes?.tail
            }
        }
        return null
    }
}
