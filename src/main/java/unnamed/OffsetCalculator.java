/*
 * Computes each item's position along one axis from the item sizes and the total space, writing
 * results into outPositions in the same order as sizes. The mode byte picks end-aligned packing
 * for 0 and start-aligned packing otherwise. The only shown constructor sets mode 1.
 */
package unnamed;

public final class OffsetCalculator implements SpacingArrangement {
    public final byte mode;

    public OffsetCalculator() {
        this.mode = (byte) 1;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "";
            default:
                return "";
        }
    }

    @Override
    public final void arrange(LayoutDensity density, int totalSize, int[] sizes, int[] outPositions) {
        // outPositions needs at least sizes.length slots or the writes throw
        // ArrayIndexOutOfBoundsException; density is not read in either mode.
        byte kind = this.mode;
        int index = 0;
        switch (kind) {
            case 0:
                {
                    // Packs the items against the end of the available space
                    int used = 0;
                    for (int size : sizes) {
                        used += size;
                    }
                    int length = sizes.length;
                    // Items start at totalSize minus their summed sizes; for example, totalSize 50
                    // and sizes {10, 20} give positions 20 and 30, and sizes larger than the space
                    // give a negative start.
                    int position = totalSize - used;
                    int outIndex = 0;
                    while (index < length) {
                        int size = sizes[index];
                        outPositions[outIndex] = position;
                        position += size;
                        index++;
                        outIndex++;
                    }
                    return;
                }
            default:
                {
                    // Packs the items against the start of the available space
                    int length = sizes.length;
                    int outIndex = 0;
                    // Positions are running sums from 0, so sizes {10, 20} give 0 and 10 whatever
                    // totalSize is.
                    int position = 0;
                    while (index < length) {
                        int size = sizes[index];
                        outPositions[outIndex] = position;
                        position += size;
                        index++;
                        outIndex++;
                    }
                    return;
                }
        }
    }
}
