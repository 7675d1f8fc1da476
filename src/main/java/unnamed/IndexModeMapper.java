/*
 * Maps index 2 and 1 to their flow modes, and any other index to the default alignment.
 */
package unnamed;

public final class IndexModeMapper {
    public final AlignmentMode modeForIndex(int i) {
        if (i == 2) return FlowMode.FOR_INDEX_TWO;
        if (i == 1) return FlowMode.FOR_INDEX_ONE;
        // Value is not used.
        Log2 log2 = Defaults.log;
        return AlignmentMode.DEFAULT;
    }
}
