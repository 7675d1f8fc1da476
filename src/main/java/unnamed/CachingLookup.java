/*
 * Memoizes the last PositionSource.compute call. lookup returns the stored result when the start
 * bound, end bound and format match the previous call; otherwise it computes and replaces all four
 * cached fields. Only one entry is kept, so alternating inputs recompute every time.
 */
package unnamed;

public final class CachingLookup implements PositionProvider {
    public final PositionSource delegate;
    public ClipBounds lastEnd;
    public PackedLongHigh lastResult;
    public BodyFormat lastFormat;
    public ClipBounds lastStart;

    public CachingLookup(PositionSource source) {
        this.delegate = source;
    }

    @Override
    public final long lookup(long startBound, long endBound, FlowDirection direction, BodyFormat format) {
        PackedLongHigh cachedResult = this.lastResult;
        if (cachedResult != null) {
            ClipBounds previousStart = this.lastStart;
            // Bounds are compared through ClipBounds.sameValue on their packed values, while
            // format is compared by reference.
            if ((previousStart == null ? false : ClipBounds.sameValue(
                    previousStart.packed, startBound)) && this.lastFormat == format) {
                ClipBounds previousEnd = this.lastEnd;
                if (previousEnd != null ? ClipBounds.sameValue(
                        previousEnd.packed, endBound) : false) {
                    return cachedResult.value;
                }
            }
        }
        long result = this.delegate.compute(startBound, endBound, direction, format);
        // Example: lookup(5, 9, d, f) twice in a row calls compute once; a following lookup(5, 10,
        // d, f) recomputes and evicts the first entry.
        this.lastStart = new ClipBounds(startBound);
        this.lastFormat = format;
        this.lastEnd = new ClipBounds(endBound);
        this.lastResult = new PackedLongHigh(result);
        return result;
    }
}
