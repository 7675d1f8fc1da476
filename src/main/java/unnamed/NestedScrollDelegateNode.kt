/*
 * Links this node into a chain of same-keyed ancestors and passes scroll and fling values along
 * that chain. findParentNode finds the nearest such ancestor on demand at each call. readLong and
 * measure send values to the parent first and give the delegate what is left. readLongPair and
 * measureWithOffset run the delegate first and pass the adjusted values up. The dispatcher may be
 * shared with an outer scope: onAttach claims it and installs a lazy scope provider, and onDetach
 * releases it only if this node still owns it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Node that passes nested scroll and fling deltas through its nearest ancestor of the
 * same kind and its own [delegate] connection.
 */
internal class NestedScrollDelegateNode(
    private var delegate: LayoutSpec,
    outerScope: ChainedDelayResolver?,
) : ViewRendererBase(),
    KeyedNode,
    LayoutSpec {
    /**
     * Set only in onDetach to the ancestor found then, and cleared on attach; measureWithOffset
     * falls back to it while detached.
     */
    private var parentNode: NestedScrollDelegateNode? = null
    /**
     * A passed-in outer dispatcher is shared; otherwise each node creates its own.
     */
    private var dispatcher = outerScope ?: ChainedDelayResolver()

    override fun onAttach() {
        dispatcher.primary = this
        dispatcher.secondary = null

        parentNode = null

        // The lambda is evaluated later, so it sees the ancestor chain at call time rather than at
        // attach time.
        dispatcher.dispatcherLazy = { resolveParentDispatcher() }

        dispatcher.dispatcher = nodeScope()
    }

    override fun onDetach() {
        var parent: KeyedNode? = null
        visitAncestorsOfNode(this) {
            parent = it
            false
        }
        // Only null or a NestedScrollDelegateNode may be found here; any other KeyedNode makes
        // this cast throw.
        val parentWrapper = parent as NestedScrollDelegateNode?

        parentNode = parentWrapper
        dispatcher.secondary = parentWrapper

        // If another node has claimed the shared dispatcher since, its state is left untouched.
        if (dispatcher.primary === this) {
            dispatcher.primary = null
            dispatcher.dispatcher = null
            dispatcher.dispatcherLazy = detachedScopeProvider
        }
    }

    // Prefers an active scope from the nearest ancestor, else the own dispatcher's scope.
    fun resolveParentDispatcher(): CoroutineScope? {
        // The parent applies the same rule recursively, so the outermost active scope in the chain
        // wins; an inactive ancestor scope falls back to this node's own.
        val parentDispatcher = findParentNode()?.resolveParentDispatcher()
        if (parentDispatcher != null && parentDispatcher.isActive) {
            return parentDispatcher
        }
        return dispatcher.dispatcher
    }

    // Walks the ancestor nodes, including delegated ones, for the nearest node with the same
    // traversal key. 0x40000 marks nodes that take part in this traversal.
    fun findParentNode(): NestedScrollDelegateNode? {
        // A detached node has no ancestors to search and returns null before walking.
        if (!attached) return null
        if (!ownerNode.attached) {
            raiseQuotaExceeded("visitAncestors called on an unattached node")
        }
        // The walk starts at the owner's parent inside this layout node, then continues from the
        // tail of each parent layout node.
        var node: ViewRendererBase? = ownerNode.parent
        var layoutNode = FrameUtils.layoutNodeOf(this)
        while (layoutNode != null) {
            // Layout nodes whose node list has no child with the 0x40000 bit are skipped whole.
            if ((layoutNode.nodes.head.childKinds and 0x40000) != 0) {
                while (node != null) {
                    if ((node.kinds and 0x40000) != 0) {
                        var elem: ViewRendererBase? = node
                        var stack: xh3? = null
                        while (elem != null) {
                            // A match needs both the traversal key and this exact class.
                            if (elem is KeyedNode &&
                                "androidx.compose.ui.input.nestedscroll.NestedScrollNode" == elem.traversalKey() &&
                                elem is NestedScrollDelegateNode
                            ) {
                                return elem
                            }
                            // The delegate chain starting at P is scanned for flagged nodes. With
                            // one flagged node, the search moves to it directly; with several, all
                            // are pushed on the stack and visited in turn.
                            if ((elem.kinds and 0x40000) != 0 && elem is f61) {
                                var delegateNode: ViewRendererBase? = elem.P
                                var batchSize = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kinds and 0x40000) != 0) {
                                        batchSize++
                                        if (batchSize == 1) {
                                            elem = delegateNode
                                        } else {
                                            if (stack == null) {
                                                stack = xh3(arrayOfNulls<ViewRendererBase>(16))
                                            }
                                            if (elem != null) {
                                                stack.d(elem)
                                                elem = null
                                            }
                                            stack.d(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                // A single flagged delegate becomes the next candidate without
                                // using the stack.
                                if (batchSize == 1) {
                                    continue
                                }
                            }
                            // Otherwise the next candidate is popped, and the inner search ends
                            // when this yields null.
                            elem = FrameUtils.popOrNull(stack)
                        }
                    }
                    node = node.parent
                }
            }
            layoutNode = layoutNode.parentLayout()
            node = layoutNode?.nodes?.tail
        }
        return null
    }

    override fun readLong(
        delta: Int,
        deltaStartTime: Long,
    ): Long {
        // A detached node, or one without an ancestor, counts the parent's share as 0.
        val parentConsumed =
            if (attached) {
                findParentNode()?.readLong(
                    delta = delta,
                    deltaStartTime = deltaStartTime,
                ) ?: 0L
            } else {
                0L
            }

        // Only the part the parent left over goes to the delegate.
        val remaining = DurationHolder.subtract(deltaStartTime, parentConsumed)
        val mine = delegate.readLong(delta, remaining)

        // The reported total is the parent's share plus the delegate's share.
        return DurationHolder.add(parentConsumed, mine)
    }

    override fun readLongPair(
        delta: Int,
        pointerEvents: Long,
        event: Long,
    ): Long {
        // The delegate runs first. The parent then gets the delegate's result added to the second
        // value and subtracted from the third.
        val childConsumed = delegate.readLongPair(delta, pointerEvents, event)
        val parent = if (attached) findParentNode() else null
        return DurationHolder.add(
            childConsumed,
            parent?.readLongPair(
                delta = delta,
                pointerEvents = DurationHolder.add(pointerEvents, childConsumed),
                event = DurationHolder.subtract(event, childConsumed),
            ) ?: 0L,
        )
    }

    override fun traversalKey(): Any = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    override suspend fun measure(velocity: Long): f16 {
        // A detached node, or one without an ancestor, uses 0 as the parent result.
        val parentResult = if (attached) findParentNode()?.measure(velocity)?.a ?: 0L else 0L
        val delegateResult = delegate.measure(f16.d(velocity, parentResult)).a
        val consumed = f16.e(parentResult, delegateResult)

        return f16(consumed)
    }

    override suspend fun measureWithOffset(
        velocity1: Long,
        velocity2: Long,
    ): f16 {
        val posVelocity = delegate.measureWithOffset(velocity1, velocity2).a
        // Unlike the other three methods, a detached node still forwards to parentNode, which was
        // recorded in onDetach.
        val negVelocity = if (attached) {
            findParentNode()?.measureWithOffset(
                velocity1 = f16.e(velocity1, posVelocity),
                velocity2 = f16.d(velocity2, posVelocity),
            )?.a ?: 0L
        } else {
            parentNode?.measureWithOffset(
                velocity1 = f16.e(velocity1, posVelocity),
                velocity2 = f16.d(velocity2, posVelocity),
            )?.a ?: 0L
        }
        val consumed = f16.e(posVelocity, negVelocity)

        return f16(consumed)
    }
}
