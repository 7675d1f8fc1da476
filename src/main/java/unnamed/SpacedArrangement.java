/*
 * Places items in a fixed pattern using one spacing value, converted to pixels on each arrange
 * call, and mirrors the positions for right-to-left layout.
 */
package unnamed;

public final class SpacedArrangement implements ArrangementSpec {
    public final float spacing;
    public final float emptyItemSpacing;
    public final float averageSpacing;

    /**
     * Both spacing fields come from the same argument, so averageSpacing always equals f.
     */
    public SpacedArrangement(float f) {
        this.spacing = f;
        this.emptyItemSpacing = f;
        this.averageSpacing = (f + f) / 2.0f;
    }

    @Override
    public final float getSpacing() {
        return this.averageSpacing;
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, BodyFormat layoutDirection, int[] outPositions) {
        // An empty sizes array leaves outPositions untouched.
        if (sizes.length != 0) {
            int spacingPx = density.roundToPx(this.spacing);
            int emptySpacingPx = density.roundToPx(this.emptyItemSpacing);
            int index = 0;
            // First item at the start, second after it, third at the end, the rest at the start
            for (int size : sizes) {
                int next = index + 1;
                int position = 0;
                if (index != 0) {
                    if (index == 1) {
                        int firstSize = sizes[0];
                        // The gap after the first item uses emptySpacingPx when that item has zero
                        // size; the two spacings are equal here, so the result is the same.
                        position = firstSize + (firstSize > 0 ? spacingPx : emptySpacingPx);
                    } else if (index == 2) {
                        // Example: totalSize 100, sizes {10, 20, 30} and 8px spacing give
                        // positions 0, 18 and 70; items at index 3 and beyond stay at 0.
                        position = totalSize - size;
                    }
                }
                if (layoutDirection != BodyFormat.Ltr) {
                    // Mirroring example: position 18 with size 20 in a total of 100 becomes 62.
                    position = (totalSize - position) - size;
                }
                outPositions[index] = position;
                index = next;
            }
        }
    }
}
