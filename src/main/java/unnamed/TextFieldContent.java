/*
 * Renders a text field again through ComposeUtils.render, using the captured value callback,
 * modifier, label and default flags. Bit 0 of the changed flags is set before updateChangedFlags
 * processes them.
 */
package unnamed;

public final class TextFieldContent implements SuspendFunction2 {
    public final ValueCallback onValueChange;
    public final MediaOperation modifier;
    public final ValueCallback label;
    public final byte changedFlags;
    public final byte defaultFlags;

    public TextFieldContent(ValueCallback onValueChange, MediaOperation modifier, ValueCallback label, int changedFlags, int defaultFlags) {
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        // Both flag values are narrowed to bytes, so only their low eight bits are kept.
        this.changedFlags = (byte)changedFlags;
        this.defaultFlags = (byte)defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        UiComposer composer = (UiComposer)arg1;
        UnitResult unit = UnitResult.INSTANCE;
        // Bit 0 is forced on for every call, whatever the stored value.
        int flags = SpacerModifiers.updateChangedFlags(this.changedFlags | 1);
        ComposeUtils.render(this.onValueChange, this.modifier, this.label, composer, flags, this.defaultFlags);
        return unit;
    }
}
