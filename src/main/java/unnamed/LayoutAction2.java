/*
 * Runs one of three layout actions on a LayoutOwner, chosen by kind: 0 invalidates the owner's
 * node with its layoutBlock, 1 runs a placement pass over the root's children and reconciles their
 * order and lookahead flags, and any other kind draws the owner's node at its offset and alpha.
 * Every case returns jy5.a.
 */
package unnamed;

public final class LayoutAction2 implements TimeSupplier {
    public final byte kind;
    public final LayoutOwner owner;

    public LayoutAction2(LayoutOwner owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object getNowMillis() {
        byte b = this.kind;
        LookaheadSet lookaheadNodes = null;
        jy5 unit = jy5.a;
        LayoutOwner owner = this.owner;
        switch (b) {
            case 0:
                NodeState ownerState = owner.state;
                ownerState.node().invalidate(owner.layoutBlock);
                return unit;
            case 1:
                NodeState state = owner.state;
                // Before placing, each child's prior order is saved in prev and its dirty and
                // lookahead pending flags are cleared, so the checks after place() measure only
                // what this pass changed.
                state.index = 0;
                xr2 root = state.root;
                xh3 children = root.A();
                Object[] items = children.A;
                int size = children.C;
                int i2 = 0;
                for (int i3 = 0; i3 < size; i3++) {
                    LayoutOwner child = ((xr2) items[i3]).g0.measurer;
                    child.prev = child.next;
                    child.next = Integer.MAX_VALUE;
                    child.dirty = false;
                    if (child.phase == LayoutPhase.InLayoutBlock) {
                        child.phase = LayoutPhase.NotUsed;
                    }
                }
                xh3 children2 = root.A();
                Object[] items2 = children2.A;
                int size2 = children2.C;
                for (int i5 = 0; i5 < size2; i5++) {
                    ((xr2) items2[i5]).g0.measurer.lookahead.pending = false;
                }
                // While the root owner is pending, every node's scope is set pending for the
                // placement call and the set records which nodes were already pending; the set is
                // allocated only if at least one was.
                if (owner.getRootOwner().pending) {
                    NodeList nodes = (NodeList) root.n();
                    int size3 = ((xh3) nodes.content).C;
                    for (int i6 = 0; i6 < size3; i6++) {
                        xr2 node = (xr2) nodes.get(i6);
                        if (((LayoutScope) node.f0.lookaheadScope).pending) {
                            if (lookaheadNodes == null) {
                                lookaheadNodes = new LookaheadSet();
                            }
                            lookaheadNodes.add(node);
                        }
                        ((LayoutScope) node.f0.lookaheadScope).pending = owner.getRootOwner().pending;
                    }
                }
                owner.getRootOwner().getLayoutResult().place();
                // After place() the flags are put back: if A was pending and B was not, both are
                // pending during placement and afterwards only A is.
                if (owner.getRootOwner().pending) {
                    NodeList nodes2 = (NodeList) root.n();
                    int size4 = ((xh3) nodes2.content).C;
                    for (int i7 = 0; i7 < size4; i7++) {
                        xr2 node2 = (xr2) nodes2.get(i7);
                        boolean wasPending = lookaheadNodes != null ? lookaheadNodes.contains(node2) : false;
                        ((LayoutScope) node2.f0.lookaheadScope).pending = wasPending;
                    }
                }
                xh3 children3 = root.A();
                Object[] items5 = children3.A;
                int size5 = children3.C;
                for (int i9 = 0; i9 < size5; i9++) {
                    xr2 child2 = (xr2) items5[i9];
                    NodeState childState = child2.g0;
                    // A child whose w() differs from its saved prev changed position, which
                    // triggers root.P() and root.D(); if w() is still the Integer.MAX_VALUE reset
                    // value, a cached or placed child has remeasure cleared and its measurer ends
                    // measuring.
                    if (childState.measurer.prev != child2.w()) {
                        root.P();
                        root.D();
                        if (child2.w() == Integer.MAX_VALUE) {
                            if (childState.cached || CompositionLocalUtil.isPlaced(child2)) {
                                LayoutDelegate delegate = childState.layoutDelegate;
                                delegate.getClass();
                                delegate.setNeedsRemeasure(false);
                            }
                            childState.measurer.endMeasure();
                        }
                    }
                }
                xh3 children4 = root.A();
                Object[] items6 = children4.A;
                int size6 = children4.C;
                // Each child's lookahead current flag finally takes the pending value left by this
                // pass.
                while (i2 < size6) {
                    LookaheadState lookahead = ((xr2) items6[i2]).g0.measurer.lookahead;
                    lookahead.current = lookahead.pending;
                    i2++;
                }
                return unit;
            default:
                NodeState placeState = owner.state;
                LayerMirror layer = placeState.node().layer;
                // The node's layer scope is used when it has a layer, otherwise the scope from the
                // root's ComposeRoot; both branches apply the mirror first and differ only in
                // whether layerBlock is passed.
                DrawScope2 placementScope = layer != null ? layer.placementScope : ((ua) ComposeRoot.get(placeState.root)).getPlacementScope();
                Transform layerBlock = owner.transform;
                if (layerBlock == null) {
                    long offset = owner.offset;
                    float alpha = owner.alpha;
                    DrawItem item = placeState.node();
                    placementScope.applyMirror(item);
                    item.drawWithLayer(PackedPoint.add(offset, item.position), alpha, null);
                } else {
                    long offset2 = owner.offset;
                    float alpha2 = owner.alpha;
                    DrawItem item2 = placeState.node();
                    placementScope.applyMirror(item2);
                    item2.drawWithLayer(PackedPoint.add(offset2, item2.position), alpha2, layerBlock);
                }
                return unit;
        }
    }
}
