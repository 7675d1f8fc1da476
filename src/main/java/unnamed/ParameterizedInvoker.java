/*
 * Stores the arguments of one EditorUiHelpers.TabButton call and replays it when combine is called
 * with a composer and an Integer.
 */
package unnamed;

public final class ParameterizedInvoker implements BinaryFunction {

    public final int id;
    public final String label;
    public final boolean selected;
    public final TimeSupplier action;
    public final short changed;
    public final byte defaults;

    /**
     * changed is narrowed to a short and defaults to a byte, keeping their low 16 and 8 bits.
     */
    public ParameterizedInvoker(int id, String label, boolean selected, TimeSupplier action, int changed, int defaults) {
        this.defaults = (byte) defaults;
        this.id = id;
        this.label = label;
        this.selected = selected;
        this.action = action;
        this.changed = (short) changed;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        byte b = this.defaults;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changed is forced on before the flags are updated; e.g. changed 6
        // becomes 7.
        EditorUiHelpers.TabButton(this.id, this.label, this.selected, this.action, composer, BundleFactory.updateChangedFlags(changed | 1), b);
        return UnitValue.INSTANCE;
    }
}
