/*
 * A coordinator in a layout node chain that hands measuring, intrinsic sizing and alignment to a
 * MeasureModifier, passing itself and the wrapped coordinator. Each measure and intrinsic call
 * first runs getClass() on this.wrapped, so a missing wrapped coordinator fails with
 * NullPointerException before the delegate runs. A MeasuredNodeWrapper acts as the lookahead
 * delegate and supplies alignment lines. It is made at construction when the node has an owner, or
 * later by ensureMeasureHolder. Drawing defers to the wrapped coordinator and, when the host view
 * shows layout bounds, adds a line drawn with a shared static paint.
 */
package unnamed;

public final class LayoutModifierCoordinator extends FrameRequest {
    /**
     * Built once in the static initializer with stroke width 1 and style 1, and shared by every
     * instance.
     */
    public static final PaintHandle layoutBoundsPaint;
    public MeasureModifier layoutDelegate;
    public MeasuredNodeWrapper measureHolder;

    static {
        PaintHandle paint = ConfirmationDialog.newPaint();
        paint.setColor(-72056498821267456L);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        layoutBoundsPaint = paint;
    }

    public LayoutModifierCoordinator(TreeNode layoutNode, MeasureModifier layoutModifier) {
        super(layoutNode);
        this.layoutDelegate = layoutModifier;
        this.measureHolder = layoutNode.owner != null ? new MeasuredNodeWrapper(this) : null;
        // Bit 512 in the modifier node's flags is rejected: BoxState.unsupported() is called, and
        // if it returns, throw null raises a NullPointerException.
        if ((((ModifierNodeBase) layoutModifier).node.flags & 512) != 0) {
            BoxState.unsupported();
            throw null;
        }
    }

    @Override
    public final DrawableRef setConstraints(long constraints) {
        // Constraints are pushed before the delegate measures. The delegate's result is stored
        // through setMeasureResult, and markDirty runs after that.
        pushConstraints(constraints);
        MeasureModifier layoutModifier = this.layoutDelegate;
        FrameRequest nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        setMeasureResult(layoutModifier.measure(this, nodeCoordinator, constraints));
        markDirty();
        return this;
    }

    public final void setLayoutDelegate(MeasureModifier layoutModifier) {
        // A modifier equal to the current one is always stored; a different one with bit 512 set
        // is not stored and only goes to BoxState.unsupported().
        if (!layoutModifier.equals(this.layoutDelegate) && (((ModifierNodeBase) layoutModifier).node.flags & 512) != 0) {
            BoxState.unsupported();
        } else {
            this.layoutDelegate = layoutModifier;
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        MeasureModifier layoutModifier = this.layoutDelegate;
        FrameRequest nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        return layoutModifier.minIntrinsicWidth(this, nodeCoordinator, height);
    }

    @Override
    public final void ensureMeasureHolder() {
        if (this.measureHolder == null) {
            this.measureHolder = new MeasuredNodeWrapper(this);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        MeasureModifier layoutModifier = this.layoutDelegate;
        FrameRequest nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        return layoutModifier.maxIntrinsicWidth(this, nodeCoordinator, height);
    }

    @Override
    public final LookaheadLayoutDelegate getLookaheadDelegate() {
        // Null until the node has had an owner or ensureMeasureHolder has run.
        return this.measureHolder;
    }

    @Override
    public final ModifierNodeBase getModifierNode() {
        return ((ModifierNodeBase) this.layoutDelegate).node;
    }

    @Override
    public final void placeAt(long j, float f, ValueMapper valueMapper) {
        placeSelf(j, f, valueMapper);
        // If placeSelf leaves placed true, the method returns here. Otherwise performPlace runs,
        // and the layer is drawn with the wrapped coordinator's drawing flag set to this one's for
        // the duration, then restored.
        if (this.placed) {
            return;
        }
        performPlace();
        CoordinatorBase nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        boolean wasDrawing = nodeCoordinator.drawing;
        nodeCoordinator.drawing = this.drawing;
        getLayer().draw();
        nodeCoordinator.drawing = wasDrawing;
    }

    @Override
    public final int getAlignmentLine(AlignmentKey alignmentLine) {
        LookaheadLayoutDelegate lookaheadLayoutDelegate = this.measureHolder;
        if (lookaheadLayoutDelegate != null) {
            AlignmentLinesMap alignmentLinesMap = lookaheadLayoutDelegate.childAlignmentLines;
            int indexOf = alignmentLinesMap.indexOf(alignmentLine);
            // Looks the line up in the holder's childAlignmentLines; an absent key yields
            // Integer.MIN_VALUE. With no holder, AlignmentHelper.defaultAlignment supplies the
            // value.
            return indexOf < 0 ? Integer.MIN_VALUE : alignmentLinesMap.values[indexOf];
        }
        return AlignmentHelper.defaultAlignment(this, alignmentLine);
    }

    @Override
    public final void draw(DrawCanvas canvasDrawScope, DrawLayer graphicsLayer) {
        FrameRequest nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        nodeCoordinator.drawInner(canvasDrawScope, graphicsLayer);
        // Always draws the wrapped content first, so the bounds line lands on top of it.
        if (((ComposeHostView) ViewLookup.find(this.owner)).getShowLayoutBounds()) {
            FrameRequest nodeCoordinator2 = this.wrapped;
            // The bounds line is drawn only when the wrapped coordinator's size differs from this
            // one or its position is not 0.
            if (nodeCoordinator2 != null && (!RenderRequest.equalsSize(this.measuredSize, nodeCoordinator2.measuredSize) || !PackedPoint.equalsValue(nodeCoordinator2.position, 0L))) {
                long j = this.measuredSize;
                // measuredSize packs width in the high 32 bits and height in the low 32. For 100
                // by 40, the line runs from (0.5, 0.5) to (99.5, 39.5).
                canvasDrawScope.drawLine(0.5f, 0.5f, (int) (j >> 32) - 0.5f, (int) (j & 4294967295L) - 0.5f, layoutBoundsPaint);
            }
        }
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        MeasureModifier layoutModifier = this.layoutDelegate;
        FrameRequest nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        return layoutModifier.minIntrinsicHeight(this, nodeCoordinator, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        MeasureModifier layoutModifier = this.layoutDelegate;
        FrameRequest nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        return layoutModifier.maxIntrinsicHeight(this, nodeCoordinator, width);
    }
}
