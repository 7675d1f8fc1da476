/*
 * Builds labels once at class load: the array is sized by OrdinalTables.ordinals(9), and ordinals
 * 0 to 8 receive labels 1 to 9 in the order 0, 1, 6, 2, 3, 4, 5, 7, 8, so ordinal 6 maps to 3 and
 * ordinal 2 to 4.
 */
package unnamed;

/** Maps the nine ordinals of a type to their switch labels. */
public abstract class OrdinalSwitchMap {
    public static final int[] labels;

    static {
        int[] mapping = new int[OrdinalTables.ordinals(9).length];
        // Each store has its own try, so a caught NoSuchFieldError skips only that entry, leaving
        // it 0.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        labels = mapping;
    }
}
