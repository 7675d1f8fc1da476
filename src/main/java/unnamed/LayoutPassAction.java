/*
 * Runs one of three lookahead layout steps for the MeasureDelegate it holds, chosen by kind,
 * through the TimeSupplier entry point getNowMillis. Kind 0 lays out children: it resets their
 * per-pass bookkeeping, lets the lookahead measure result place them, then marks children that
 * stopped being placed and records alignment use. Kind 1 measures the outer lookahead delegate
 * with the owner's constraints, and any other kind places that delegate at lastPosition inside a
 * placement scope. Each path returns UnitValue.INSTANCE, except that kind 0 returns null when no
 * lookahead delegate exists.
 */
package unnamed;

public final class LayoutPassAction implements TimeSupplier {
    public final byte kind;
    public final MeasureDelegate owner;

    public LayoutPassAction(MeasureDelegate measureDelegate, byte b) {
        this.kind = b;
        this.owner = measureDelegate;
    }

    @Override
    public final Object getNowMillis() {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        NodeSet placingNodes = null;
        LayoutPlacer scope = null;
        MeasureDelegate measureDelegate = this.owner;
        switch (b) {
            case 0:
                LayoutDelegate layoutDelegate = measureDelegate.layoutDelegate;
                // Placement order restarts from 0 for this pass.
                layoutDelegate.nextChildPlaceOrder = 0;
                TreeNode node = layoutDelegate.layoutNode;
                NodeVector children = node.children();
                Object[] objArr = children.items;
                int i = children.size;
                for (int i2 = 0; i2 < i; i2++) {
                    MeasureDelegate child = ((TreeNode) objArr[i2]).layoutDelegate.measurePass;
                    child.getClass();
                    // Saving the old order and setting MAX_VALUE lets a later loop tell which
                    // children placeChildren did not place this time.
                    child.previousPlaceOrder = child.placeOrder;
                    child.placeOrder = Integer.MAX_VALUE;
                    // InLayoutBlock usage is reset to NotUsed at the start of each pass.
                    if (child.usage == UsageState.InLayoutBlock) {
                        child.usage = UsageState.NotUsed;
                    }
                }
                NodeVector children2 = node.children();
                Object[] objArr2 = children2.items;
                int i3 = children2.size;
                for (int i4 = 0; i4 < i3; i4++) {
                    MeasureDelegate child2 = ((TreeNode) objArr2[i4]).layoutDelegate.measurePass;
                    child2.getClass();
                    // Cleared before placement; the final loop copies the resulting flag to
                    // previouslyUsedInLayout.
                    child2.alignment.usedInLayout = false;
                }
                LookaheadNode lookahead = measureDelegate.inner().lookahead;
                if (lookahead == null) {
                    // Returns null after the reset loops above have already run.
                    Logger2.reportError("Expected lookahead delegate");
                    return null;
                }
                VectorListView childList = node.childList();
                int i5 = ((NodeVector) childList.vector).size;
                for (int i6 = 0; i6 < i5; i6++) {
                    TreeNode node2 = (TreeNode) childList.get(i6);
                    // Children whose lookahead delegate already has placingForAlignment set are
                    // remembered in a lazily created NodeSet, then each child's flag takes the
                    // parent lookahead's value for the duration of placeChildren.
                    PlaceableBase sd = ((FrameRequest) node2.chain.outer).lookaheadDelegate();
                    if (sd != null) {
                        if (sd.placingForAlignment) {
                            if (placingNodes == null) {
                                placingNodes = new NodeSet();
                            }
                            placingNodes.add(node2);
                        }
                        sd.placingForAlignment = lookahead.placingForAlignment;
                    }
                }
                lookahead.measureResult().placeChildren();
                VectorListView childList2 = node.childList();
                int i7 = ((NodeVector) childList2.vector).size;
                // After placement each flag is restored: true for remembered children, false for
                // the rest.
                for (int i8 = 0; i8 < i7; i8++) {
                    TreeNode node3 = (TreeNode) childList2.get(i8);
                    boolean placing = false;
                    if (placingNodes != null && placingNodes.contains(node3)) {
                        placing = true;
                    }
                    PlaceableBase sd2 = ((FrameRequest) node3.chain.outer).lookaheadDelegate();
                    if (sd2 != null) {
                        sd2.placingForAlignment = placing;
                    }
                }
                NodeVector children3 = node.children();
                Object[] objArr3 = children3.items;
                int i9 = children3.size;
                for (int i10 = 0; i10 < i9; i10++) {
                    MeasureDelegate child4 = ((TreeNode) objArr3[i10]).layoutDelegate.measurePass;
                    child4.getClass();
                    int i11 = child4.previousPlaceOrder;
                    int i12 = child4.placeOrder;
                    // A child previously at order 2 and now still at MAX_VALUE is marked not
                    // placed; one at MAX_VALUE both times is skipped, as is any child placed
                    // again.
                    if (i11 != i12 && i12 == Integer.MAX_VALUE) {
                        child4.markNotPlaced(true);
                    }
                }
                NodeVector children4 = node.children();
                Object[] objArr4 = children4.items;
                int i13 = children4.size;
                for (int i14 = 0; i14 < i13; i14++) {
                    MeasureDelegate child5 = ((TreeNode) objArr4[i14]).layoutDelegate.measurePass;
                    child5.getClass();
                    AlignmentState alignment = child5.alignment;
                    alignment.previouslyUsedInLayout = alignment.usedInLayout;
                }
                return unit;
            case 1:
                LookaheadMeasurer adapter = measureDelegate.layoutDelegate.outer().lookaheadDelegate();
                // Throws NullPointerException if the outer node has no lookahead delegate.
                adapter.getClass();
                adapter.measure(measureDelegate.constraints);
                return unit;
            default:
                LayoutDelegate layoutDelegate2 = measureDelegate.layoutDelegate;
                // Outside a lookahead root and while attached, the scope comes from the wrapper's
                // lookahead delegate; otherwise it comes from the wrapper itself.
                if (!CompositionLocalUtil.isLookaheadRoot(layoutDelegate2.layoutNode) && !layoutDelegate2.detachedFromLookahead) {
                    FrameRequest wrapper = layoutDelegate2.outer().wrapper;
                    if (wrapper != null) {
                        PlaceableBase sd3 = wrapper.lookaheadDelegate();
                        if (sd3 != null) {
                            scope = sd3.placementScope;
                        }
                    }
                } else {
                    PlaceableBase sd4 = layoutDelegate2.outer().wrapper;
                    if (sd4 != null) {
                        scope = sd4.placementScope;
                    }
                }
                // Falls back to the owner view's placement scope when neither supplied one.
                LayoutPlacer placementScope = scope == null
                        ? ((ComposeHostView) NodeOwners.ownerOf(layoutDelegate2.layoutNode)).getPlacementScope()
                        : scope;
                LookaheadLayoutDelegate lookaheadLayout = layoutDelegate2.outer().lookaheadDelegate();
                lookaheadLayout.getClass();
                LayoutPlacer.placeAtOffset(placementScope, lookaheadLayout, measureDelegate.lastPosition);
                return unit;
        }
    }
}
