/*
 * Measures a generated multi-line text layout and packs its width and height into one long key.
 */
package unnamed;

public abstract class LayoutUtils {
    public static final String DEFAULT_HEADER = Strings.repeat(10, "H");



   public static long computeLayoutKey(TextSource source, Density density, FontSource fontSource, LayoutEngine engine) {
        // Always measures a one-line layout. Example: if roundUpToInt gives 121 for width and 40
        // for height, the key is 121 × 2^32 + 40; the low mask keeps a negative height from
        // spilling into the width bits.
        MultiLineLayout textLayout = createLayout(source, density, fontSource, engine, 1, false);
        // Width in the high 32 bits, height in the low 32 bits.
        return (((long)UriMetadataUtil.roundUpToInt(textLayout.intrinsics.getMaxWidth())) << 32) | (UriMetadataUtil.roundUpToInt(textLayout.height) & 0xFFFFFFFFL);
    }

    public static final MultiLineLayout createLayout(TextSource source, Density density, FontSource fontSource, LayoutEngine engine, int lines, boolean flag) {
        LayoutIntrinsics gd = new LayoutIntrinsics(ArrayUtils2.joinToString(ClampMath.range(0, lines), "\n", null, null, new Transforms((byte)17), 30), source, EmptyList.INSTANCE, EmptyList.INSTANCE, fontSource, engine, density, flag);
        return new MultiLineLayout(gd, lines, 1, PackedMath.pack(0,0,0,0, 15));
    }
}
