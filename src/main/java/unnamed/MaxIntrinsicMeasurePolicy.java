/*
 * Sizes a layout from its children: each intrinsic query returns the largest answer among the
 * children, and measure sizes the layout to the widest and tallest measured child. The measured
 * size is also packed into a long and published to the size state of the holder passed in.
 * Lookahead passes always publish and set hasMeasured. After the first of them, ordinary passes
 * stop publishing, so the lookahead size is the one kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxIntrinsicMeasurePolicy implements MeasurePolicy2 {
    public boolean hasMeasured;
    public final SizeHolder state;

    public MaxIntrinsicMeasurePolicy(SizeHolder animatableNode) {
        this.state = animatableNode;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, List intrinsicMeasurable, int i) {
        // With no children the result is 0; otherwise the loop runs from index 1 to the last
        // index, keeping the maximum. Example: children reporting 30, 80 and 50 give 80.
        if (intrinsicMeasurable.isEmpty()) {
            return 0;
        }
        int z = ((LayoutChild) intrinsicMeasurable.get(0)).maxIntrinsicHeight(i);
        int size = intrinsicMeasurable.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int z2 = ((LayoutChild) intrinsicMeasurable.get(i2)).maxIntrinsicHeight(i);
                if (z2 > z) {
                    z = z2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return z;
    }

    @Override
    public final Disposable2 measure(LayoutScope measureScope, List measurables, long j) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        int i = 0;
        int i2 = 0;
        // Every child gets the same constraints j, and the width and height maxima may come from
        // different children; e.g. children of 100x20 and 40x60 give 100x60.
        for (int i3 = 0; i3 < size; i3++) {
            DrawableRef placeable = ((LayoutChild) measurables.get(i3)).measure(j);
            i = Math.max(i, placeable.width);
            i2 = Math.max(i2, placeable.height);
            arrayList.add(placeable);
        }
        boolean lookingAhead = measureScope.isLookingAhead();
        SizeHolder animatedVisibility = this.state;
        if (lookingAhead) {
            this.hasMeasured = true;
            // Width in the high 32 bits, height in the low 32 bits.
            long j2 = ((long) i << 32) | (i2 & 4294967295L);
            ValueState sizeState = animatedVisibility.size;
            ((StateCell) sizeState).setValue(new RenderRequest(j2));
        } else if (!this.hasMeasured) {
            long j3 = ((long) i << 32) | (i2 & 4294967295L);
            ValueState sizeState2 = animatedVisibility.size;
            ((StateCell) sizeState2).setValue(new RenderRequest(j3));
        }
        ListInvoker placement = new ListInvoker(arrayList, (byte) 1);
        // With no children the layout is 0 by 0.
        return measureScope.layout(i, i2, EmptyMapHolder.INSTANCE, placement);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, List intrinsicMeasurable, int i) {
        if (intrinsicMeasurable.isEmpty()) {
            return 0;
        }
        int iC = ((LayoutChild) intrinsicMeasurable.get(0)).maxIntrinsicWidth(i);
        int size = intrinsicMeasurable.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int iC2 = ((LayoutChild) intrinsicMeasurable.get(i2)).maxIntrinsicWidth(i);
                if (iC2 > iC) {
                    iC = iC2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return iC;
    }

    @Override
    public final int maxMinIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, List intrinsicMeasurable, int i) {
        if (intrinsicMeasurable.isEmpty()) {
            return 0;
        }
        // Reports the largest of the children's minimum widths, the width below which at least one
        // child cannot go.
        int iZ0 = ((LayoutChild) intrinsicMeasurable.get(0)).minIntrinsicWidth(i);
        int size = intrinsicMeasurable.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int iZ02 = ((LayoutChild) intrinsicMeasurable.get(i2)).minIntrinsicWidth(i);
                if (iZ02 > iZ0) {
                    iZ0 = iZ02;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return iZ0;
    }

    @Override
    public final int maxMinIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, List intrinsicMeasurable, int i) {
        if (intrinsicMeasurable.isEmpty()) {
            return 0;
        }
        // Same rule as the minimum width, applied to minimum heights.
        int iV = ((LayoutChild) intrinsicMeasurable.get(0)).minIntrinsicHeight(i);
        int size = intrinsicMeasurable.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int iV2 = ((LayoutChild) intrinsicMeasurable.get(i2)).minIntrinsicHeight(i);
                if (iV2 > iV) {
                    iV = iV2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return iV;
    }
}
