/*
 * Intrinsic sizes are derived from a single measure implementation, so implementers supply only
 * measure. Each default method wraps every measurable in an IntrinsicWrapper tagged Min or Max and
 * Width or Height. It then builds constraints from the one fixed dimension it was given and runs
 * measure inside a MeasureScopeImpl that carries the caller's layout direction. The answer is read
 * back as the width or height of the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicsMeasurePolicy {
    /**
     * Called both for real layout and, through the wrappers, for intrinsic queries, so it must not
     * assume that measurables are plain children.
     */
    Animation2 measure(ImageFactory measureScope,
                       List measurables,
                       long constraints);

    default int maxIntrinsicWidth(IntrinsicMeasureScope measureScope,
                                  List measurables,
                                  int height) {
        // The list is sized to the input and filled by index in the same order, so measure sees
        // wrappers in the same positions as the originals.
        List intrinsics = new ArrayList<>(measurables.size());
        for (int i = 0, size = measurables.size(); i < size; i++) {
            IntrinsicMeasurable measurable =
                    (IntrinsicMeasurable) measurables.get(i);
            intrinsics.add(new IntrinsicWrapper(
                    measurable,
                    IntrinsicSize.Max,
                    IntrinsicDimension.Width,
                    (byte) 0));
        }
        // For a width query only the given height goes into the constraints, with zeros elsewhere;
        // the width of the measured result is the answer.
        long constraints = ConstraintsFactory.create(
                0, 0, 0, height,
                7);
        return measure(new MeasureScopeImpl(
                measureScope, measureScope.getLayoutDirection()), intrinsics, constraints).getWidth();
    }

    /**
     * Same as maxIntrinsicWidth except that the wrappers ask each child for its Min size.
     */
    default int minIntrinsicWidth(IntrinsicMeasureScope measureScope,
                                  List measurables,
                                  int height) {
        List intrinsics = new ArrayList<>(measurables.size());
        for (int i = 0, size = measurables.size(); i < size; i++) {
            IntrinsicMeasurable measurable =
                    (IntrinsicMeasurable) measurables.get(i);
            intrinsics.add(new IntrinsicWrapper(
                    measurable,
                    IntrinsicSize.Min,
                    IntrinsicDimension.Width,
                    (byte) 0));
        }
        long constraints = ConstraintsFactory.create(0, 0, 0, height,
                7);
        return measure(new MeasureScopeImpl(
                measureScope, measureScope.getLayoutDirection()), intrinsics, constraints).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope measureScope,
                                   List measurables,
                                   int width) {
        List intrinsics = new ArrayList<>(measurables.size());
        for (int i = 0, size = measurables.size(); i < size; i++) {
            IntrinsicMeasurable measurable =
                    (IntrinsicMeasurable) measurables.get(i);
            intrinsics.add(new IntrinsicWrapper(
                    measurable,
                    IntrinsicSize.Max,
                    IntrinsicDimension.Height,
                    (byte) 0));
        }
        // For a height query the given width goes into the second argument instead, and the height
        // of the result is returned.
        long constraints = ConstraintsFactory.create(
                0, width, 0, 0,
                13);
        return measure(new MeasureScopeImpl(
                measureScope, measureScope.getLayoutDirection()), intrinsics, constraints).getHeight();
    }

    /**
     * The Min counterpart of maxIntrinsicHeight; the constraints are built the same way.
     */
    default int minIntrinsicHeight(IntrinsicMeasureScope measureScope,
                                   List measurables,
                                   int width) {
        List intrinsics = new ArrayList<>(measurables.size());
        for (int i = 0, size = measurables.size(); i < size; i++) {
            IntrinsicMeasurable measurable =
                    (IntrinsicMeasurable) measurables.get(i);
            intrinsics.add(new IntrinsicWrapper(
                    measurable,
                    IntrinsicSize.Min,
                    IntrinsicDimension.Height,
                    (byte) 0));
        }
        long constraints = ConstraintsFactory.create(
                0, width, 0, 0,
                13);
        return measure(new MeasureScopeImpl(
                measureScope, measureScope.getLayoutDirection()), intrinsics, constraints).getHeight();
    }
}
