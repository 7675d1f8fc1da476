/*
 * Works out which capability bits a modifier node or element carries and invalidates the layout,
 * drawing, semantics, focus, pointer and observer state those bits call for when a node is
 * updated, attached or detached. Kind sets are bit masks built by instanceof checks.
 * calculateNodeKindSet caches them per class in kindCache, and calculateAggregateKindSet unions an
 * aggregate's own bits with those of its delegate chain. autoInvalidateNode walks an aggregate and
 * its delegates, handing each only the bits it owns, and autoInvalidateNodeSelf does the work for
 * each bit.
 */
package unnamed;

public abstract class NodeTraversal {

    /**
     * Shared per-class cache of computed kind sets, filled lazily by calculateNodeKindSet.
     */
    public static final NodeKindCache kindCache;

    static {
        NodeKindCache defaultCache = NodeDefaults.emptyCache;
        kindCache = new NodeKindCache();
    }

    // phase: 0 = updated, 1 = attached, 2 = detached
    public static final void autoInvalidateNode(Node chainElement, int mask, int phase) {
        if (!(chainElement instanceof AggregateNode)) {
            autoInvalidateNodeSelf(chainElement, chainElement.kindSet & mask, phase);
            return;
        }
        AggregateNode delegatingNode = (AggregateNode) chainElement;
        int selfKindSet = delegatingNode.selfKindSet;
        autoInvalidateNodeSelf(chainElement, selfKindSet & mask, phase);
        // ~selfKindSet & mask withholds from the delegates the bits the aggregate handled itself.
        // With selfKindSet 6 and mask -1, delegates get every bit except 2 and 4, so the same kind
        // is not invalidated twice.
        int delegateMask = (selfKindSet ^ -1) & mask;
        // Delegates form a singly linked list through child; each is handled recursively, so
        // nested aggregates split their masks the same way.
        for (Node delegate = delegatingNode.delegate; delegate != null; delegate = delegate.child) {
            autoInvalidateNode(delegate, delegateMask, phase);
        }
    }

    public static final void autoInvalidateNodeSelf(Node chainElement, int mask, int phase) {
        // On update (phase 0) work is done only if the node opts in through shouldAutoInvalidate;
        // attach and detach always proceed.
        if (phase != 0 || chainElement.shouldAutoInvalidate()) {
            if ((mask & 2) != 0 && (chainElement instanceof DrawModifierNode)) {
                RangeUtils.invalidateLayout((DrawModifierNode) chainElement);
                if (phase == 2) {
                    // On detach the layer of the coordinator for kind 2 is invalidated as well.
                    RangeUtils.requireCoordinator(chainElement, 2).invalidateLayer();
                }
            }
            // Measurement and remeasure invalidation are skipped on detach.
            if ((mask & 128) != 0 && phase != 2) {
                RangeUtils.requireLayoutNode(chainElement).invalidateMeasurements();
            }
            if ((mask & 4194304) != 0 && phase != 2) {
                RangeUtils.requireLayoutNode(chainElement).setNeedsRemeasure(false);
            }
            if ((mask & 256) != 0 && (chainElement instanceof FocusableNode)) {
                // nodeCount on the layout node goes up by one on attach and down by one on detach,
                // and is left unchanged on update.
                if (phase == 1) {
                    LayoutNodeState attached = RangeUtils.requireLayoutNode(chainElement);
                    attached.setNodeCount(attached.nodeCount + 1);
                } else if (phase == 2) {
                    LayoutNodeState detached = RangeUtils.requireLayoutNode(chainElement);
                    detached.setNodeCount(detached.nodeCount - 1);
                }
                if (phase != 2) {
                    LayoutNodeState layoutNodeState = RangeUtils.requireLayoutNode(chainElement);
                    // Queuing happens only while the layout node is neither detached nor
                    // deactivated, is not already marked detachPending, and has a positive
                    // nodeCount. Setting detachPending keeps later passes from adding it to the
                    // root's pendingRemoval again.
                    if (!(layoutNodeState.nodeCount == 0 || layoutNodeState.isDetached() || layoutNodeState.isDeactivated() || layoutNodeState.detachPending)) {
                        LayoutGraph owner = (LayoutGraph) OwnerAccess.ownerOf(layoutNodeState);
                        NodeCoordinator layoutNode = (NodeCoordinator) owner.nodes.root;
                        if (layoutNodeState.nodeCount > 0) {
                            NodeList pendingRemoval = (NodeList) layoutNode.pendingRemoval;
                            pendingRemoval.add(layoutNodeState);
                            layoutNodeState.detachPending = true;
                        }
                        owner.clearReference(null);
                    }
                }
            }
            if ((mask & 4) != 0 && (chainElement instanceof SemanticsNode)) {
                MiscHelper.invalidateNode((SemanticsNode) chainElement);
            }
            if ((mask & 8) != 0 && (chainElement instanceof LayoutAwareNode)) {
                RangeUtils.requireLayoutNode(chainElement).updated = true;
            }
            if ((mask & 64) != 0 && (chainElement instanceof PointerInputNode)) {
                NodeChain2 chain = RangeUtils.requireLayoutNode((PointerInputNode) chainElement).chain;
                chain.pointer.updated = true;
                LookaheadNode lookahead = chain.lookahead;
                if (lookahead != null) {
                    lookahead.pending = true;
                }
            }
            if ((mask & 2048) != 0 && (chainElement instanceof TraversableNode)) {
                TraversableNode traversableNode = (TraversableNode) chainElement;
                // result is cleared first, so a non-null value afterwards can only come from this
                // visitChildren call through the shared collector.
                TraversalState.result = null;
                traversableNode.visitChildren(TraversalState.collector);
                if (TraversalState.result != null) {
                    Node traversed = (Node) traversableNode;
                    if (!traversed.aggregateChild.isAttached) {
                        InternalErrors.fail("visitChildren called on an unattached node");
                    }
                    // An explicit stack with starting capacity 16 replaces recursion for the
                    // descendant walk. It is seeded with the aggregate child's first child, or
                    // through addChildrenTo when there is none.
                    NodeList stack = new NodeList(new Node[16], 0);
                    Node aggregate = traversed.aggregateChild;
                    Node firstChild = aggregate.child;
                    if (firstChild == null) {
                        RangeUtils.addChildrenTo(stack, aggregate);
                    } else {
                        stack.add(firstChild);
                    }
                    while (true) {
                        int size = stack.size;
                        if (size == 0) {
                            break;
                        }
                        size--;
                        Node node = (Node) stack.removeAt(size);
                        // Nodes whose childKindSet lacks bit 1024 only contribute their children
                        // to the stack. Otherwise the child chain from this node is scanned for
                        // the first node carrying bit 1024.
                        if ((node.childKindSet & 1024) == 0) {
                            RangeUtils.addChildrenTo(stack, node);
                            continue;
                        }
                        for (; node != null; node = node.child) {
                            if ((node.kindSet & 1024) != 0) {
                                NodeList pending = null;
                                while (node != null) {
                                    // A FocusNode is added to the owner's focusTargets. schedule
                                    // runs only when the add reports a new entry, so repeated
                                    // invalidations of one node schedule once.
                                    if (node instanceof FocusNode) {
                                        FocusNode focusNode = (FocusNode) node;
                                        FocusInvalidations invalidations = ((FocusController) ((LayoutGraph) RangeUtils.requireOwner(focusNode)).getFocusOwner()).invalidations;
                                        if (invalidations.focusTargets.add(focusNode)) {
                                            invalidations.schedule();
                                        }
                                    } else if ((node.kindSet & 1024) != 0 && (node instanceof AggregateNode)) {
                                        // An aggregate with bit 1024 is searched through its
                                        // delegates. A single matching delegate replaces node and
                                        // the loop continues with it. Two or more matches are all
                                        // pushed onto pending, including the first, which is moved
                                        // there from node.
                                        Node delegate = ((AggregateNode) node).delegate;
                                        int matches = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 1024) != 0) {
                                                if (++matches == 1) {
                                                    node = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new NodeList(new Node[16], 0);
                                                    }
                                                    if (node != null) {
                                                        pending.add(node);
                                                        node = null;
                                                    }
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    // Reached for a FocusNode, a non-matching node, or an
                                    // aggregate with zero or several matches. The next pending
                                    // node is taken, and the loop ends once popOrNull yields null.
                                    node = RangeUtils.popOrNull(pending);
                                }
                                // Only the first node in this child chain that carries bit 1024 is
                                // processed before the outer stack loop resumes.
                                break;
                            }
                        }
                    }
                }
            }
            if ((mask & 4096) != 0 && (chainElement instanceof FocusAwareNode)) {
                FocusAwareNode focusAwareNode = (FocusAwareNode) chainElement;
                FocusInvalidations invalidations = ((FocusController) ((LayoutGraph) RangeUtils.requireOwner(focusAwareNode)).getFocusOwner()).invalidations;
                // Same add-then-schedule pattern as for focus targets, applied to the focusEvents
                // set.
                if (invalidations.focusEvents.add(focusAwareNode)) {
                    invalidations.schedule();
                }
            }
            // onDetached fires only in phase 2.
            if ((mask & 2097152) != 0 && (chainElement instanceof ObserverNode) && phase == 2) {
                ((ObserverNode) chainElement).onDetached();
            }
        }
    }

    public static final void autoInvalidateUpdatedNode(Node chainElement) {
        if (!chainElement.isAttached) {
            InternalErrors.fail("autoInvalidateUpdatedNode called on unattached node");
        }
        // Mask -1 sets every bit, so all kinds apply; phase 0 means only nodes whose
        // shouldAutoInvalidate is true are touched.
        autoInvalidateNode(chainElement, -1, 0);
    }

    public static final int calculateElementKindSet(ModifierElement element) {
        // Every element gets bit 1, and a draw element gets 3, which is 1 plus bit 2. For example,
        // an element that is both FocusElement and PointerInputElement yields 1 | 256 | 64 = 321.
        int kinds;
        if (element instanceof DrawModifierElement) {
            kinds = 3;
        } else {
            kinds = 1;
        }
        if (element instanceof SemanticsModifierElement) {
            kinds |= 4;
        }
        if (element instanceof LayoutIdElement) {
            kinds |= 8;
        }
        if (element instanceof KeyInputElement) {
            kinds |= 16;
        }
        if (element instanceof FocusElement) {
            kinds |= 256;
        }
        if (element instanceof PointerInputElement) {
            kinds |= 64;
        }
        return element instanceof DrawCacheElement ? kinds | 524288 : kinds;
    }

    public static final int calculateNodeKindSet(Node chainElement) {
        int kindSet = chainElement.kindSet;
        // A non-zero kindSet already stored on the node wins; zero means not yet computed and
        // falls through to the class cache.
        if (kindSet != 0) {
            return kindSet;
        }
        Class<?> cls = chainElement.getClass();
        NodeKindCache cache = kindCache;
        int indexOf = cache.indexOf(cls);
        if (indexOf >= 0) {
            return cache.kinds[indexOf];
        }
        int kinds;
        if (chainElement instanceof DrawModifierNode) {
            kinds = 3;
        } else {
            kinds = 1;
        }
        if (chainElement instanceof SemanticsNode) {
            kinds |= 4;
        }
        if (chainElement instanceof LayoutAwareNode) {
            kinds |= 8;
        }
        if (chainElement instanceof KeyEventNode) {
            kinds |= 16;
        }
        if (chainElement instanceof NodeKindMarker) {
            kinds |= 32;
        }
        if (chainElement instanceof PointerInputNode) {
            kinds |= 64;
        }
        if (chainElement instanceof BackwardsCompatNode) {
            // 4194432 is 4194304 | 128, so a BackwardsCompatNode sets both bits that isLayoutAware
            // tests, and ParentDataNode is checked only for other nodes.
            kinds |= 4194432;
        } else if (chainElement instanceof ParentDataNode) {
            kinds |= 128;
        }
        if (chainElement instanceof FocusableNode) {
            kinds |= 256;
        }
        if (chainElement instanceof FocusNode) {
            kinds |= 1024;
        }
        if (chainElement instanceof TraversableNode) {
            kinds |= 2048;
        }
        if (chainElement instanceof FocusAwareNode) {
            kinds |= 4096;
        }
        if (chainElement instanceof CompositionLocalNode) {
            kinds |= 8192;
        }
        if (chainElement instanceof AutofillNode) {
            kinds |= 16384;
        }
        if (chainElement instanceof ExtendedCallback) {
            kinds |= 32768;
        }
        if (chainElement instanceof TextInputNode) {
            kinds |= 262144;
        }
        if (chainElement instanceof DrawCacheElement) {
            kinds |= 524288;
        }
        if (chainElement instanceof TraversalNode) {
            kinds |= 1048576;
        }
        if (chainElement instanceof ObserverNode) {
            kinds |= 2097152;
        }
        if (chainElement instanceof SemanticsOwnerNode) {
            kinds |= 8388608;
        }
        // Results are keyed by class only, so every instance of one class shares the same set; the
        // node's own kindSet field is not written here.
        cache.put(kinds, cls);
        return kinds;
    }

    public static final int calculateAggregateKindSet(Node chainElement) {
        if (!(chainElement instanceof AggregateNode)) {
            return calculateNodeKindSet(chainElement);
        }
        AggregateNode delegatingNode = (AggregateNode) chainElement;
        // Starts from the aggregate's own bits and ORs in each delegate's set, recursing into
        // delegates that are aggregates themselves.
        int kinds = delegatingNode.selfKindSet;
        for (Node delegate = delegatingNode.delegate; delegate != null; delegate = delegate.child) {
            kinds |= calculateAggregateKindSet(delegate);
        }
        return kinds;
    }

    public static final boolean isLayoutAware(int kindSet) {
        // True when either bit 128 or bit 4194304 is set, so any BackwardsCompatNode qualifies.
        return (kindSet & 128) != 0 || ((kindSet & 4194304) != 0);
    }
}
