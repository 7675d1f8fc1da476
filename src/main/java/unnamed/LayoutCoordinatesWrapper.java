/*
 * Gives lookahead coordinates for a layout delegate by forwarding to its inner layout wrapper and
 * correcting by the delegate's offset from its lookahead root. Positions and sizes are longs that
 * pack two 32-bit halves, x or width in the high half and y or height in the low half.
 * calculateOffsetFromRoot gives that correction; localToRoot, localToWindow and localToScreen add
 * it to the input, while windowToLocal and rootToLocal add it to the inner wrapper's result.
 * positionInOther does the main work: between two such wrappers it uses lookahead alignment
 * offsets to a common ancestor or, without one, goes through each side's root and its parent
 * wrapper; for any other coordinates it goes through its own root.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements Renderer {
    public final LookaheadLayoutDelegate node;

    public LayoutCoordinatesWrapper(LookaheadLayoutDelegate lookaheadLayoutDelegate) {
        this.node = lookaheadLayoutDelegate;
    }

    @Override
    public final long windowToLocal(long j) {
        return DurationHolder.plus(this.node.innerLayoutNodeWrapper.windowToLocal(j), calculateOffsetFromRoot());
    }

    @Override
    public final long localToRoot(long j) {
        return this.node.innerLayoutNodeWrapper.localToRoot(DurationHolder.plus(j, calculateOffsetFromRoot()));
    }

    @Override
    public final Renderer getParentLayoutCoordinates() {
        // Throws unless the inner wrapper's tail node is attached.
        if (!isAttached()) {
            Preconditions.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is whatever wraps the layout node's outer coordinator; null is returned when
        // there is no such wrapper or it has no lookahead delegate.
        FrameRequest parentWrapper = ((FrameRequest) this.node.innerLayoutNodeWrapper.layoutNode.nodes.outerCoordinator).wrappedBy;
        if (parentWrapper != null) {
            LookaheadLayoutDelegate parentDelegate = parentWrapper.getLookaheadDelegate();
            if (parentDelegate != null) {
                return parentDelegate.alignmentDelegate;
            }
        }
        return null;
    }

    @Override
    public final long positionIn(Renderer sourceCoordinates, long relativeToSource) {
        return positionInOther(sourceCoordinates, relativeToSource);
    }

    @Override
    public final long rootToLocal(long positionOnScreen) {
        return DurationHolder.plus(this.node.innerLayoutNodeWrapper.rootToLocal(positionOnScreen), calculateOffsetFromRoot());
    }

    @Override
    public final long positionInOther(Renderer renderer, long j) {
        boolean z = renderer instanceof LayoutCoordinatesWrapper;
        LookaheadLayoutDelegate lookaheadLayoutDelegate = this.node;
        if (z) {
            LookaheadLayoutDelegate otherDelegate = ((LayoutCoordinatesWrapper) renderer).node;
            FrameRequest otherWrapper = otherDelegate.innerLayoutNodeWrapper;
            // The other wrapper is marked as used before the common ancestor is looked up from
            // this node's inner wrapper.
            otherWrapper.onCoordinatesUsed();
            LookaheadLayoutDelegate commonDelegate = lookaheadLayoutDelegate.innerLayoutNodeWrapper.findCommonAncestor(otherWrapper).getLookaheadDelegate();
            if (commonDelegate != null) {
                // The result is the other node's offset to the common ancestor, plus the converted
                // input, minus this node's offset to it; for example, other (10,20), input (1,3)
                // and own (4,5) give (7,18).
                long jSubtract = PackedPoint.subtract(PackedPoint.add(otherDelegate.calculateAlignmentOffset(commonDelegate, false), MediaUiUtils.roundPackedFloats(j)), lookaheadLayoutDelegate.calculateAlignmentOffset(commonDelegate, false));
                // Converts the integer offset into a packed pair of floats.
                return (long) Float.floatToRawIntBits((int) (jSubtract >> 32)) << 32
                        | Float.floatToRawIntBits((int) (jSubtract & 0xffffffffL)) & 0xffffffffL;
            }
            // Without a common lookahead ancestor, each side's position is taken relative to its
            // own root plus that root's position, the difference is converted to floats, and the
            // roots' parent wrappers map it across; getClass throws when either root has no parent
            // wrapper.
            LookaheadLayoutDelegate otherRoot = CompositionLocalUtil.findRoot(otherDelegate);
            long j3Add = PackedPoint.add(PackedPoint.add(otherDelegate.calculateAlignmentOffset(otherRoot, false), otherRoot.position), MediaUiUtils.roundPackedFloats(j));
            LookaheadLayoutDelegate ownRoot = CompositionLocalUtil.findRoot(lookaheadLayoutDelegate);
            long jSubtract = PackedPoint.subtract(j3Add, PackedPoint.add(lookaheadLayoutDelegate.calculateAlignmentOffset(ownRoot, false), ownRoot.position));
            long floatOffset = (long) Float.floatToRawIntBits((int) (jSubtract >> 32)) << 32
                    | Float.floatToRawIntBits((int) (jSubtract & 0xffffffffL)) & 0xffffffffL;
            FrameRequest ownRootParent = ownRoot.innerLayoutNodeWrapper.wrappedBy;
            ownRootParent.getClass();
            FrameRequest otherRootParent = otherRoot.innerLayoutNodeWrapper.wrappedBy;
            otherRootParent.getClass();
            return ownRootParent.positionInOther(otherRootParent, floatOffset);
        }
        // For coordinates of another type, the point is first placed in the own root's alignment
        // delegate, the root's position is subtracted, and then the parent wrapper (or the root
        // wrapper when there is none) maps the origin into the target and adds it.
        LookaheadLayoutDelegate rootDelegate = CompositionLocalUtil.findRoot(lookaheadLayoutDelegate);
        FrameRequest rootWrapper = rootDelegate.innerLayoutNodeWrapper;
        long j2 = positionInOther(rootDelegate.alignmentDelegate, j);
        long position = rootDelegate.position;
        long offset = DurationHolder.minus(j2,
                (long) Float.floatToRawIntBits((int) (position >> 32)) << 32
                | Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL);
        // Positions from the root wrapper are read only while its tail node is attached; otherwise
        // this throws.
        if (!rootWrapper.getTailNode().isAttached) {
            Preconditions.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootWrapper.onCoordinatesUsed();
        FrameRequest parentWrapper = rootWrapper.wrappedBy;
        return DurationHolder.plus(offset, (parentWrapper != null ? parentWrapper : rootWrapper).positionInOther(renderer, 0L));
    }

    @Override
    public final Bounds boundsIn(Renderer sourceCoordinates, boolean clipBounds) {
        return this.node.innerLayoutNodeWrapper.boundsIn(sourceCoordinates, clipBounds);
    }

    @Override
    public final long localToWindow(long localPosition) {
        return this.node.innerLayoutNodeWrapper.localToWindow(DurationHolder.plus(localPosition, calculateOffsetFromRoot()));
    }

    /**
     * The offset is this node's lookahead position in the root minus its inner wrapper's position
     * in the root's inner wrapper, both taken at the origin; for example, lookahead (30,40) and
     * inner (25,40) give (5,0).
     */
    public final long calculateOffsetFromRoot() {
        LookaheadLayoutDelegate lookaheadLayoutDelegate = this.node;
        LookaheadLayoutDelegate rootDelegate = CompositionLocalUtil.findRoot(lookaheadLayoutDelegate);
        return DurationHolder.minus(positionInOther(rootDelegate.alignmentDelegate, 0L), lookaheadLayoutDelegate.innerLayoutNodeWrapper.positionInOther(rootDelegate.innerLayoutNodeWrapper, 0L));
    }

    @Override
    public final long localToScreen(long localPosition) {
        return this.node.innerLayoutNodeWrapper.localToScreen(DurationHolder.plus(localPosition, calculateOffsetFromRoot()));
    }

    @Override
    public final boolean isAttached() {
        return this.node.innerLayoutNodeWrapper.getTailNode().isAttached;
    }

    @Override
    public final void transformToRootMatrix(float[] matrix) {
        this.node.innerLayoutNodeWrapper.transformToRootMatrix(matrix);
    }

    @Override
    public final void transformToAncestor(Renderer sourceCoordinates, float[] matrix) {
        this.node.innerLayoutNodeWrapper.transformToAncestor(sourceCoordinates, matrix);
    }

    @Override
    public final long getSize() {
        DrawableRef drawableRef = this.node;
        // For example, width 100 and height 50 pack as 100 << 32 | 50.
        return (long) drawableRef.width << 32 | drawableRef.height & 0xffffffffL;
    }
}
