/*
 * Captures the arguments of one ExportUi.TextSection call so a composer can replay it: combine
 * receives the composer and an Integer, then redraws the section with the stored values.
 */
package unnamed;

public final class ExportStepAction implements BinaryFunction {

    public final boolean enabled;
    public final TimeSupplier action;
    public final String label;
    public final Modifier2 modifier;
    public final ComposableContent content;
    public final byte defaults;

    /**
     * The changed argument is not kept, and defaults is narrowed to a byte, so only its low 8 bits
     * reach TextSection.
     */
    public ExportStepAction(boolean enabled, TimeSupplier action, String label, Modifier2 modifier, ComposableContent content, int changed, int defaults) {
        this.defaults = (byte) defaults;
        this.enabled = enabled;
        this.action = action;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        byte b = this.defaults;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The Integer is only null-checked above; the changed flags passed on are always
        // updateChangedFlags(1), whatever was given at construction.
        ExportUi.TextSection(this.enabled, this.action, this.label, this.modifier, this.content, composer, BundleFactory.updateChangedFlags(1), b);
        return UnitValue.INSTANCE;
    }
}
