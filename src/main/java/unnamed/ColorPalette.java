/*
 * Holds a fixed list of int colors and finds the tallest of a layer's placements.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ColorPalette {
    public static final ArrayList COLORS;

    static {
        Iterable iterable = EntryFactory.listOf(new Long[]{4294967295L, 4279638045L, 4294946848L, 4294929243L, 4287551925L, 4283199487L, 4279135055L});
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        for (Number number : (Iterable<Number>) iterable) {
            // The int cast keeps only the low 32 bits, so longs above Integer.MAX_VALUE become
            // negative ints; for example, 4294967295L becomes -1.
            list.add(Integer.valueOf((int) number.longValue()));
        }
        COLORS = list;
    }

    /**
     * Returns the largest of the layer's own height and the heights of its optional start and end
     * placements, with a missing placement counted as 0; for example, a height of 10, no start and
     * an end of 30 gives max(max(10, 0), 30) = 30.
     */
    public static final float maxHeight(Layer layer) {
        float max;
        float f = layer.place.height;
        Placement startPlacement = layer.customStart;
        if (startPlacement != null) {
            max = startPlacement.height;
        } else {
            max = 0.0f;
        }
        float max2 = Math.max(f, max);
        Placement endPlacement = layer.customEnd;
        if (endPlacement != null) {
            f = endPlacement.height;
        } else {
            f = 0.0f;
        }
        return Math.max(max2, f);
    }
}
