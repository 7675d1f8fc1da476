/*
 * A u47 whose a side reports a whole-number value read from dataSource and whose other three sides
 * report 0; equality and hashing follow dataSource.
 */
package unnamed;

public final class ProgressProvider implements u47 {
    public final tn5 dataSource;

    public ProgressProvider(tn5 dataSource) {
        this.dataSource = dataSource;
    }

    @Override // unnamed.u47
    public final int a(we1 density) {
        float f = ((ns5) this.dataSource.e.i).h();
        // The float is made a non-negative int: NaN gives 0, the cast truncates toward zero, and
        // negatives clamp to 0, so 12.7 gives 12 while -0.5 and -3.2 both give 0.
        if (Float.isNaN(f)) {
            return 0;
        }
        int i = (int) f;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override // unnamed.u47
    public final int b(we1 density, t83 layoutDirection) {
        return 0;
    }

    @Override // unnamed.u47
    public final int c(we1 density) {
        return 0;
    }

    @Override // unnamed.u47
    public final int d(we1 density, t83 layoutDirection) {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressProvider)) {
            return false;
        }
        tn5 otherSource = ((ProgressProvider) other).dataSource;
        return ObjectUtils.i(this.dataSource, otherSource);
    }

    public final int hashCode() {
        return this.dataSource.hashCode();
    }
}
