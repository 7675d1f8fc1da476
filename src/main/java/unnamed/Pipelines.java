/*
 * Builds a text pipeline over a number of placeholder lines, and derives a packed size fingerprint
 * from a one-line pipeline.
 */
package unnamed;

public abstract class Pipelines {
    public static final String hexHeader = NumberParser.repeat(10, "H");

    // Packs the rounded-up width and height into one long.
    public static long computeFingerprint(TextStyle textStyle, DensityConverter density, LayoutInfo layoutInfo, FontInfo fontInfo) {
        TextPipeline pipeline = createPipeline(textStyle, density, layoutInfo, fontInfo, 1, false);
        // Width goes in the high 32 bits and height in the low 32; the mask stops a negative
        // height from sign-extending over the width. Width 100.2 and height 20 give (101 << 32) |
        // 20.
        return (long) ObjectUtils.ceilToInt(pipeline.intrinsics.maxIntrinsicWidth()) << 32 | ObjectUtils.ceilToInt(pipeline.height) & 0xFFFFFFFFL;
    }

    public static final TextPipeline createPipeline(TextStyle textStyle, DensityConverter density, LayoutInfo layoutInfo, FontInfo fontInfo, int lineCount, boolean isPadded) {
        // Joins one element per line from the range 0 until lineCount with newlines, each
        // formatted by the kind-4 TypeSwitchFunction, so lineCount 1 gives a single line.
        String prefix = CollectionUtils.joinToString(RangeUtils.range(0, lineCount), "\n", null, null, new TypeSwitchFunction((byte) 4), 30);
        EmptyCollection empty = EmptyCollection.INSTANCE;
        PipelineConfig config = new PipelineConfig(prefix, textStyle, empty, empty, layoutInfo, fontInfo, density, isPadded);
        long maxWidth = ConstraintUtils.create(0, 0, 0, 0, 15);
        return new TextPipeline(config, lineCount, 1, maxWidth);
    }
}
