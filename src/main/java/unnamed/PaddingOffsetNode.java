/*
 * Pads a child by the difference between targetInsets and consumedInsets on each side. It shrinks
 * the incoming constraints by those amounts and measures the child. It then reports the child's
 * size plus the padding, clamped to the original constraints, and places the child at the left and
 * top offsets.
 */
package unnamed;

public class PaddingOffsetNode extends DelegateNode implements ParentDataModifier {
    public Modifier delegateModifier;

    public PaddingOffsetNode(Modifier modifier) {
        this.delegateModifier = modifier;
    }

    @Override
    public final Modifier combineWith(Modifier input) {
        // In the combined chain the incoming modifier comes first and this node's delegate second.
        Modifier combined = new CombinedModifier(input, this.delegateModifier);
        return combined;
    }

    @Override
    public final void refresh() {
        // Refresh is skipped while the node is detached. When attached, the superclass refresh
        // runs before invalidation.
        boolean attached = isAttached;
        if (attached) {
            super.refresh();
            ComposerUtils.invalidate(this);
        }
    }

    @Override
    public final LayoutResult2 measure(MeasureScope measureScope, MeasurePolicy measurable, long constraints) {
        // Each side is target minus consumed. For example, a target left of 16 and a consumed left
        // of 6 gives 10.
        int leftAdjustment = targetInsets.left(measureScope, measureScope.getLayoutDirection()) - consumedInsets.left(measureScope, measureScope.getLayoutDirection());
        int topAdjustment = targetInsets.top(measureScope) - consumedInsets.top(measureScope);
        int rightAdjustment = targetInsets.right(measureScope, measureScope.getLayoutDirection()) - consumedInsets.right(measureScope, measureScope.getLayoutDirection());
        int bottomAdjustment = targetInsets.bottom(measureScope) - consumedInsets.bottom(measureScope);

        int horizontalTotal = rightAdjustment + leftAdjustment;
        int verticalTotal = bottomAdjustment + topAdjustment;
        int deltaWidth = -horizontalTotal;
        int deltaHeight = -verticalTotal;
        // Constraints shrink by the totals. For example, left 10, right 6, top 4 and bottom 0
        // remove 16 in width and 4 in height, and a 100 by 50 child then reports 116 by 54 before
        // clamping.
        long adjustedConstraints = ConstraintsUtil.offset(deltaWidth, deltaHeight, constraints);
        Placeable placeable = measurable.measure(adjustedConstraints);

        int childSize = placeable.width;
        int measuredWidth = ConstraintsUtil.constrainWidth(childSize + horizontalTotal, constraints);
        childSize = placeable.height;
        int measuredHeight = ConstraintsUtil.constrainHeight(childSize + verticalTotal, constraints);

        // The child is offset by the left and top adjustments only, and right and bottom come from
        // the larger reported size.
        PaddingPlacement placementAction = new PaddingPlacement((byte) 0, leftAdjustment, topAdjustment, placeable);
        LayoutResult2 result = measureScope.layout(measuredWidth, measuredHeight, UnitState.EMPTY, placementAction);
        return result;
    }
}
