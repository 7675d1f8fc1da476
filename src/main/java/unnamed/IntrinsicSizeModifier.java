/*
 * Fixes a child's width to its minimum or maximum intrinsic width, chosen by intrinsicSize, while
 * height stays unbounded. resolveSize builds the constraints, intrinsicWidth answers width queries
 * with the same choice, and matchWidth lets finite incoming constraints through unchanged.
 */
package unnamed;

public final class IntrinsicSizeModifier extends ComposeLambdaBase{
    public IntrinsicSize intrinsicSize;
    public boolean matchWidth;

    @Override
    public final long resolveSize(MeasurePolicy measurePolicy, long value) {
        // With matchWidth set and a finite span, the input is returned as is. Otherwise, an
        // intrinsic of 120 yields width 120..120 and height 0..Integer.MAX_VALUE.
        if (this.matchWidth && SpanMath.isFiniteSpan(value)) {
            return value;
        }
        int it =
                this.intrinsicSize == IntrinsicSize.Min ? measurePolicy.minIntrinsicWidth(SpanMath.extractSpan(value)) :
                        measurePolicy.maxIntrinsicWidth(SpanMath.extractSpan(value));
        int width = Math.max(it, 0);
        if (width < 0) {
            Diagnostics.report("width(" + width + ") must be >= 0");
        }
        int height = Integer.MAX_VALUE;

        return PackedMath.createConstraints(width, width, 0, height);
    }

    @Override
    public final boolean needsPadding() {
        return matchWidth;
    }

    @Override
    public final int intrinsicWidth(IntrinsicScope scope, MeasurePolicy policy, int width) {
        return this.intrinsicSize == IntrinsicSize.Min ? policy.minIntrinsicWidth(width) : policy.maxIntrinsicWidth(width);

    }

    @Override
    public final int intrinsicHeight(IntrinsicScope scope, MeasurePolicy policy, int height) {

        return this.intrinsicSize == IntrinsicSize.Min ? policy.minIntrinsicWidth(height) : policy.maxIntrinsicWidth(height);
    }

    public IntrinsicSizeModifier(byte id) {
        super(id);
    }

}
