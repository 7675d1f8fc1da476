/*
 * Measures the children of a stacking box layout and reports the box size together with a
 * placement step. measure takes one of three paths. With no children, the box takes the minimum
 * constraints. With one child, that child alone sets the size. With several children, they are
 * measured in two passes so that children flagged matchParent take the size settled by the others.
 * The alignment and propagation flag go into the placement objects and also define equality and
 * hashing.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy2 {
    public final BoxAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final Disposable2 measure(LayoutScope measureScope, List list, long constraints) {
        boolean isEmpty = list.isEmpty();
        NoAlignmentLines emptyLines = NoAlignmentLines.INSTANCE;
        if (isEmpty) {
            // With no children the box is exactly the minimum width and height of the incoming
            // constraints.
            return measureScope.layout(SpanMath.minWidth(constraints), SpanMath.minHeight(constraints), emptyLines, new EmptyPlacement((byte) 1));
        }
        // Without propagation, children are measured with the minimum size cleared
        long childConstraints = this.propagateMinConstraints ? constraints : constraints & (-8589934589L);
        int size = list.size();
        if (size == 1) {
            MeasurableNode measurable = (MeasurableNode) list.get(0);
            Object parentData = measurable.getParentData();
            BoxChildParams childParams = parentData instanceof BoxChildParams ? (BoxChildParams) parentData : null;
            int width;
            int height;
            SingleChildPlacement placement;
            // A child counts as matchParent only when its parent data is a BoxChildParams with the
            // flag set; any other parent data, or none, makes it a normal child.
            if (childParams != null ? !childParams.matchParent : true) {
                DrawableRef placeable = measurable.measure(childConstraints);
                // The box grows to fit the child but never drops below the minimum: with a minimum
                // width of 100, a 60-wide child gives 100 and a 140-wide child gives 140.
                width = Math.max(SpanMath.minWidth(constraints), placeable.width);
                height = Math.max(SpanMath.minHeight(constraints), placeable.height);
                placement = new SingleChildPlacement(placeable, measurable, measureScope, width, height, this);
            } else {
                // A lone matchParent child does not size the box; it is measured with both bounds
                // fixed at the minimum width and height, so it exactly fills the box.
                width = SpanMath.minWidth(constraints);
                height = SpanMath.minHeight(constraints);
                int minWidth = SpanMath.minWidth(constraints);
                int minHeight = SpanMath.minHeight(constraints);
                if (((minWidth >= 0 ? 1 : 0) & (minHeight >= 0 ? 1 : 0)) == 0) {
                    Checks.fail("width(" + minWidth + ") and height(" + minHeight + ") must be >= 0");
                }
                placement = new SingleChildPlacement(measurable.measure(PackedMath.create(minWidth, minWidth, minHeight, minHeight)), measurable, measureScope, width, height, this);
            }
            return measureScope.layout(width, height, emptyLines, placement);
        }
        // Slots follow list order; slots for matchParent children stay null until the second pass
        // fills them.
        DrawableRef[] placeables = new DrawableRef[list.size()];
        // These running maxima start at the minimum constraints and rise to the largest
        // non-matchParent child on each axis.
        MutableCounter boxWidth = new MutableCounter();
        boxWidth.count = SpanMath.minWidth(constraints);
        MutableCounter boxHeight = new MutableCounter();
        boxHeight.count = SpanMath.minHeight(constraints);
        int count = list.size();
        boolean hasMatchParentChild = false;
        int index = 0;
        while (index < count) {
            MeasurableNode child = (MeasurableNode) list.get(index);
            Object childData = child.getParentData();
            BoxChildParams params = childData instanceof BoxChildParams ? (BoxChildParams) childData : null;
            if (params != null ? !params.matchParent : true) {
                DrawableRef placeable = child.measure(childConstraints);
                placeables[index] = placeable;
                boxWidth.count = Math.max(boxWidth.count, placeable.width);
                boxHeight.count = Math.max(boxHeight.count, placeable.height);
            } else {
                hasMatchParentChild = true;
            }
            index++;
        }
        // In the second pass, matchParent children are measured against the size found above, so
        // they never enlarge the box. For children of 80x40 and 120x30 with zero minimums, the box
        // is 120x40 and a matchParent sibling is measured at 120x40.
        if (hasMatchParentChild) {
            int minWidth = boxWidth.count;
            // An unbounded size cannot serve as a minimum, so the lower bound drops to 0 while the
            // upper bound stays Integer.MAX_VALUE.
            if (minWidth == Integer.MAX_VALUE) {
                minWidth = 0;
            }
            int minHeight = boxHeight.count;
            if (minHeight == Integer.MAX_VALUE) {
                minHeight = 0;
            }
            long matchParentConstraints = PackedMath.createRaw(minWidth, boxWidth.count, minHeight, boxHeight.count);
            int total = list.size();
            for (int i = 0; i < total; i++) {
                MeasurableNode child = (MeasurableNode) list.get(i);
                Object childData = child.getParentData();
                BoxChildParams params = childData instanceof BoxChildParams ? (BoxChildParams) childData : null;
                if (params != null ? params.matchParent : false) {
                    placeables[i] = child.measure(matchParentConstraints);
                }
            }
        }
        return measureScope.layout(boxWidth.count, boxHeight.count, emptyLines, new MultiChildPlacement(placeables, list, measureScope, boxWidth, boxHeight, this, (byte) 1));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BoxMeasurePolicy) {
                BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
                // Equality covers both fields, the same ones hashCode uses, so equal policies hash
                // alike.
                if (Objects2.areEqual(this.alignment, boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ')';
    }
}
