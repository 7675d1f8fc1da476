/*
 * Holds fixed tables of int values in static fields, one array per name, with no methods that read
 * them. Each field is final, but the array elements are not. A write through any reference
 * therefore changes the table for every reader in the process.
 */
package unnamed;

public abstract class StyleableAttrs {
    /**
     * Within every array the values are in ascending order, with the smaller-magnitude group
     * first. Inserting a value shifts the position of every later element, and code that reads an
     * element by index depends on those positions.
     */
    public static final int[] ATTRS_ANIM = new int[]{2130968996, 2130969948};
    public static final int[] ATTRS_BASE = new int[]{16842964, 16843919, 16844096, 2130969051, 2130969084, 2130969406, 2130969407, 2130969408, 2130969945};
    public static final int[] ATTRS_BUTTON = new int[]{16842804, 16844159, 2130969410};
    public static final int[] ATTRS_CARD = new int[]{16843958, 16844144, 16844159, 2130969194, 2130969410};
    public static final int[] ATTRS_CHIP = new int[]{2130968750, 2130969808, 2130970193};
    /**
     * Several values recur across arrays; for example, both elements of ATTRS_TEXT also appear in
     * ATTRS_DIALOG, ATTRS_LAYOUT, ATTRS_PANEL, ATTRS_SPINNER and ATTRS_SWITCH. Changing one
     * occurrence does not change the others.
     */
    public static final int[] ATTRS_DIALOG = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968969, 2130969051, 2130969246, 2130969248, 2130969250, 2130969251, 2130969253, 2130969254, 2130969722, 2130969808, 2130969830, 2130969831, 2130969832, 2130969833, 2130969840, 2130969851, 2130969949, 2130969950, 2130970139};
    public static final int[] ATTRS_ICON = new int[]{2130968696, 2130968697};
    public static final int[] ATTRS_ITEM = new int[]{2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770};
    public static final int[] ATTRS_LAYOUT = new int[]{16843039, 16843040, 16843840, 2130968669, 2130968695, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968706, 2130968707, 2130968708, 2130968709, 2130969203, 2130969447, 2130969448, 2130969449, 2130969731, 2130969733, 2130969734, 2130969738, 2130969840, 2130969851, 2130969863};
    public static final int[] ATTRS_MENU = new int[]{16842804, 2130969070, 2130969071};
    public static final int[] ATTRS_PANEL = new int[]{16843039, 16843040, 16843840, 2130968669, 2130968698, 2130968963, 2130969840, 2130969851};
    public static final int[] ATTRS_PROGRESS = new int[]{2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974};
    /**
     * Single-element array; index 0 is its only valid position.
     */
    public static final int[] ATTRS_RATING = new int[]{2130968705};
    public static final int[] ATTRS_SEARCH = new int[]{16843015, 2130968739, 2130968741, 2130968743, 2130968744, 2130968750, 2130968771, 2130968787, 2130969073, 2130969080, 2130969808, 2130970193};
    public static final int[] ATTRS_SLIDER = new int[]{2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182};
    public static final int[] ATTRS_SPINNER = new int[]{16843039, 2130968612, 2130968639, 2130968666, 2130968669, 2130968670, 2130969051, 2130969512, 2130969840, 2130969851};
    public static final int[] ATTRS_STATE = new int[]{2130969402, 2130969403, 2130969404};
    public static final int[] ATTRS_SWITCH = new int[]{2130969442, 2130969444, 2130969704, 2130969840, 2130969851, 2130969959, 2130970124};
    /**
     * Its one value is also the first element of ATTRS_ICON.
     */
    public static final int[] ATTRS_TAB = new int[]{2130968696};
    public static final int[] ATTRS_TEXT = new int[]{2130969840, 2130969851};
    public static final int[] ATTRS_TOOLBAR = new int[]{16843296, 16843916, 2130969043, 2130969888, 2130969889, 2130969890, 2130969891};
}
