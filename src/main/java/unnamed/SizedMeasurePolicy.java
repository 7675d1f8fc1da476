/*
 * Wraps a MeasurePolicy and turns its intrinsic sizes into a fixed size under the constraints j.
 * The three kinds share identical logic but compare against different enum families (A, B, C) and
 * tag each FixedDrawable with their kind byte. measure queries the delegate along the dimension
 * the enums select and fills the other axis from the constraint maximum, or 32767 when that axis
 * is unbounded. parentData and the four intrinsic queries forward to the delegate unchanged in
 * every branch.
 */
package unnamed;

public final class SizedMeasurePolicy implements MeasurePolicy {
    // Selects which dimension and size-mode enums are in use
    public final byte kind;
    public final MeasurePolicy delegate;
    /**
     * Compared by identity with the Max constant of the family that kind selects.
     */
    public final Enum sizeMode;
    public final Enum dimension;

    public SizedMeasurePolicy(MeasurePolicy measurePolicy, Enum sizeMode, Enum dimension, byte b) {
        this.kind = b;
        this.delegate = measurePolicy;
        this.sizeMode = sizeMode;
        this.dimension = dimension;
    }

    @Override // unnamed.MeasurePolicy
    public final DrawableRef measure(long j) {
        int intrinsicWidth;
        switch (this.kind) {
            // Enums are compared with ==, so a dimension from another family than the kind expects
            // takes the non-Width branch.
            case 0: {
                Enum mode = this.sizeMode;
                if (this.dimension == DimensionA.Width) {
                    if (mode == SizeModeA.Max) {
                        // The Width path queries the delegate with the constraint's maximum
                        // height; the size mode picks which query is used.
                        intrinsicWidth = this.delegate.maxIntrinsicWidth(SpanMath.maxHeight(j));
                    } else {
                        intrinsicWidth = this.delegate.minIntrinsicHeight(SpanMath.maxHeight(j));
                    }
                    // Example: delegate returns 80 under a bounded max height of 200, giving
                    // FixedDrawable(80, 200); if the height is unbounded, it gives (80, 32767).
                    return new FixedDrawable(intrinsicWidth, SpanMath.hasBoundedHeight(j) ? SpanMath.maxHeight(j) : 32767, (byte) 0);
                }
                int minIntrinsicWidth = mode == SizeModeA.Max ? this.delegate.minIntrinsicWidth(SpanMath.maxWidth(j)) : this.delegate.maxIntrinsicHeight(SpanMath.maxWidth(j));
                // The mirror case: width comes from the constraint, or 32767 if unbounded, and the
                // second value comes from the delegate.
                return new FixedDrawable(SpanMath.hasBoundedWidth(j) ? SpanMath.maxWidth(j) : 32767, minIntrinsicWidth, (byte) 0);
            }
            // Same as kind 0 but with the B enums and tag byte 1.
            case 1: {
                Enum mode = this.sizeMode;
                if (this.dimension == DimensionB.Width) {
                    int minIntrinsicHeight = mode == SizeModeB.Max ? this.delegate.maxIntrinsicWidth(SpanMath.maxHeight(j)) : this.delegate.minIntrinsicHeight(SpanMath.maxHeight(j));
                    return new FixedDrawable(minIntrinsicHeight, SpanMath.hasBoundedHeight(j) ? SpanMath.maxHeight(j) : 32767, (byte) 1);
                }
                int minIntrinsicWidth2 = mode == SizeModeB.Max ? this.delegate.minIntrinsicWidth(SpanMath.maxWidth(j)) : this.delegate.maxIntrinsicHeight(SpanMath.maxWidth(j));
                return new FixedDrawable(SpanMath.hasBoundedWidth(j) ? SpanMath.maxWidth(j) : 32767, minIntrinsicWidth2, (byte) 1);
            }
            // Any kind other than 0 or 1 uses the C enums and tag byte 2.
            default: {
                Enum mode = this.sizeMode;
                if (this.dimension == DimensionC.Width) {
                    int minIntrinsicHeight2 = mode == SizeModeC.Max ? this.delegate.maxIntrinsicWidth(SpanMath.maxHeight(j)) : this.delegate.minIntrinsicHeight(SpanMath.maxHeight(j));
                    return new FixedDrawable(minIntrinsicHeight2, SpanMath.hasBoundedHeight(j) ? SpanMath.maxHeight(j) : 32767, (byte) 2);
                }
                int minIntrinsicWidth3 = mode == SizeModeC.Max ? this.delegate.minIntrinsicWidth(SpanMath.maxWidth(j)) : this.delegate.maxIntrinsicHeight(SpanMath.maxWidth(j));
                return new FixedDrawable(SpanMath.hasBoundedWidth(j) ? SpanMath.maxWidth(j) : 32767, minIntrinsicWidth3, (byte) 2);
            }
        }
    }

    @Override // unnamed.MeasurePolicy
    public final Object parentData() {
        switch (this.kind) {
            case 0:
                return this.delegate.parentData();
            case 1:
                return this.delegate.parentData();
            default:
                return this.delegate.parentData();
        }
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicHeight(int i) {
        switch (this.kind) {
            case 0:
                return this.delegate.maxIntrinsicHeight(i);
            case 1:
                return this.delegate.maxIntrinsicHeight(i);
            default:
                return this.delegate.maxIntrinsicHeight(i);
        }
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicWidth(int i) {
        switch (this.kind) {
            case 0:
                return this.delegate.maxIntrinsicWidth(i);
            case 1:
                return this.delegate.maxIntrinsicWidth(i);
            default:
                return this.delegate.maxIntrinsicWidth(i);
        }
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicHeight(int i) {
        switch (this.kind) {
            case 0:
                return this.delegate.minIntrinsicHeight(i);
            case 1:
                return this.delegate.minIntrinsicHeight(i);
            default:
                return this.delegate.minIntrinsicHeight(i);
        }
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicWidth(int i) {
        switch (this.kind) {
            case 0:
                return this.delegate.minIntrinsicWidth(i);
            case 1:
                return this.delegate.minIntrinsicWidth(i);
            default:
                return this.delegate.minIntrinsicWidth(i);
        }
    }
}
