/*
 * Mirrors a wrapped coordinator for a lookahead layout pass, keeping its own position, measure
 * result and alignment lines and reaching parent and child delegates through the wrapped
 * coordinator's outer and inner links. Placement runs placeAt, then setPosition, then
 * placeAtCurrent, which places the measured children. A position change notifies the layout node's
 * lookahead pass delegate and invalidates alignment lines. Setting a measure result updates the
 * packed measured size and, when the alignment lines differ, tells that pass delegate and copies
 * the new lines. Font scale, density and layout direction are read from the wrapped coordinator.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadLayoutDelegate extends PlaceableNode implements MeasureHost {
    public final FrameRequest wrapped;
    public final LayoutCoordinatesWrapper alignmentDelegate;
    /**
     * Offset held in a single long, compared and summed only through OffsetMath; it starts at 0.
     */
    public long position;
    /**
     * Null until setMeasureResult is given a non-null value, and null again after
     * setMeasureResult(null); getMeasureResult throws while it is null.
     */
    public Disposable2 lookaheadResult;
    /**
     * Created the first time alignment lines change, then cleared and refilled in place rather
     * than replaced.
     */
    public LinkedHashMap alignmentLines;
    public final LineSet childAlignmentLines;

    @Override
    public final PlaceableNode getParentDelegate() {
        FrameRequest outer = this.wrapped.outerCoordinator;
        return outer != null ? outer.getLookaheadDelegate() : null;
    }

    @Override
    public final Renderer getAlignmentLines() {
        return this.alignmentDelegate;
    }

    @Override
    public final Object getParentData() {
        return this.wrapped.getParentData();
    }

    @Override
    public final boolean hasLookaheadResult() {
        return this.lookaheadResult != null;
    }

    @Override
    public final TreeNode getLayoutNode() {
        return this.wrapped.layoutNode;
    }

    @Override
    public final Disposable2 getMeasureResult() {
        Disposable2 result = this.lookaheadResult;
        if (result == null) {
            throw StringTemplate.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }

        return result;
    }

    @Override
    public final PlaceableNode getChildDelegate() {
        FrameRequest inner = this.wrapped.innerCoordinator;
        return inner != null ? inner.getLookaheadDelegate() : null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void placeSelf() {
        // Re-places at the stored position with z-index 0 and no layer block.
        placeAt(this.position, 0.0F, null);
    }

    public void placeAtCurrent() {
        Disposable2 measureResult = this.getMeasureResult();
        measureResult.placeChildren();
    }

    public final void setPosition(long newPosition) {
        // Only a real change notifies and invalidates; an unchanged position skips that but still
        // refreshes from the measure result below.
        if (!OffsetMath.same(this.position, newPosition)) {
            this.position = newPosition;
            FrameRequest wrapper = this.wrapped;
            PassDelegate layoutDelegate = wrapper.layoutNode.layoutDelegate.lookaheadPassDelegate;
            if (layoutDelegate != null) {
                layoutDelegate.onPositionChanged();
            }

            PlaceableNode.invalidateAlignmentLines(wrapper);
        }

        // When shallowPlacing is false, this reads the measure result, so it throws if the
        // delegate has not been measured yet.
        if (!this.shallowPlacing) {
            Disposable2 measureResult = this.getMeasureResult();
            this.updateFromResult(measureResult);
        }
    }

    // Sums the positions of the delegates between this one and the given ancestor.
    public final long calculateAlignmentOffset(LookaheadLayoutDelegate ancestor, boolean forParent) {
        // Precondition: ancestor must lie on this delegate's outer chain, because the walk stops
        // only on equality and follows outer links until then.
        LookaheadLayoutDelegate current = this;
        long offset = 0L;
        while (!current.equals(ancestor)) {
            // excludedFromOffset matters only when forParent is true; otherwise every position on
            // the way is added. For example, with positions a and b on the two delegates below the
            // ancestor, the result is add(a, b), and the ancestor's own position is not counted.
            if (!current.excludedFromOffset || !forParent) {
                offset = OffsetMath.add(offset, current.position);
            }
            FrameRequest outer = current.wrapped.outerCoordinator;
            current = outer.getLookaheadDelegate();
        }

        return offset;
    }

    public final void setMeasureResult(Disposable2 value) {
        if (value != null) {
            // Width goes into the high 32 bits and height into the low 32; masking the height
            // keeps a negative int from filling the high bits with ones. For example, width 100
            // and height 50 give (100 << 32) | 50.
            long packedSize = (long) value.getWidth() << 32 | value.getHeight() & 0xffffffffL;
            this.setMeasuredSize(packedSize);
        } else {
            this.setMeasuredSize(0L);
        }
        // Alignment lines are compared only when the result object itself changes and is non-null.
        // The update runs when either the old or the new lines are non-empty and the two maps
        // differ, so going from empty to empty sends no notification.
        if (!Equality.areEqual(this.lookaheadResult, value) && value != null) {
            Map oldAlignmentLines = this.alignmentLines;
            if ((oldAlignmentLines != null && !oldAlignmentLines.isEmpty() || !value.getAlignmentLines().isEmpty())
                    && !Equality.areEqual(value.getAlignmentLines(), this.alignmentLines)) {
                PassDelegate parentLayoutDelegate = this.wrapped.layoutNode.layoutDelegate.lookaheadPassDelegate;
                parentLayoutDelegate.alignmentLines.onAlignmentsChanged();
                LinkedHashMap newAlignmentLines = this.alignmentLines;
                if (newAlignmentLines == null) {
                    newAlignmentLines = new LinkedHashMap<>();
                    this.alignmentLines = newAlignmentLines;
                }
                newAlignmentLines.clear();
                newAlignmentLines.putAll(value.getAlignmentLines());
            }
        }

        // Stored last, after the comparisons above have used the previous result.
        this.lookaheadResult = value;
    }

    @Override
    public final float getFontScale() {
        return this.wrapped.getFontScale();
    }

    @Override
    public final float getDensity() {
        return this.wrapped.getDensity();
    }

    @Override
    public final boolean shouldUseLookahead() {
        return true;
    }

    @Override
    public final BodyFormat getLayoutDirection() {
        return this.wrapped.layoutNode.layoutDirection;
    }

    @Override
    public final void placeAt(long position, float zIndex, ValueMapper layerBlock) {
        this.setPosition(position);
        // placingForAlignment comes from PlaceableNode; while it is set, only the position is
        // updated and children are not placed.
        if (!this.placingForAlignment) {
            this.placeAtCurrent();
        }

    }

    public LookaheadLayoutDelegate(FrameRequest wrapped) {
        this.wrapped = wrapped;
        this.position = 0L;
        this.alignmentDelegate = new LayoutCoordinatesWrapper(this);
        LineSet defaultLines = DefaultHolder.DEFAULT;
        this.childAlignmentLines = new LineSet();
    }
}
