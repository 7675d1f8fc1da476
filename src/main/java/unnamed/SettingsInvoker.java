/*
 * Replay callback that captures every argument of one ClipUiHelpers.renderOverlay call and repeats
 * that call on each invoke, using the composer it is given. The incoming changed value is only
 * unboxed; the flags actually passed on are recomputed from the stored flags.
 */
package unnamed;

public final class SettingsInvoker implements SuspendFunction2 {

    public final EditPresenter scope;

    public final EditorViewModel listener;

    public final EditUiState request;

    public final boolean isPrimary;

    public final boolean isCompact;

    public final ClipMode style;

    public final String tag;

    public final boolean isAnimated;

    public final boolean isClickable;

    public final CancelCheck callback;

    public final int flags;

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer uiComposer = (UiComposer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is set before updateChangedFlags, so stored flags of 4 are passed in as 5; a null
        // changed argument throws when unboxed above.
        int changedFlags = SpacerModifiers.updateChangedFlags(this.flags | 1);
        ClipUiHelpers.renderOverlay(this.scope, this.listener, this.request, this.isPrimary, this.isCompact, this.style, this.tag, this.isAnimated, this.isClickable, this.callback, uiComposer, changedFlags);
        return UnitValue.INSTANCE;
    }

    /**
     * Every argument is stored unchanged in a final field, so each invoke repeats the same call.
     */
    public SettingsInvoker(final EditPresenter scope, final EditorViewModel listener, final EditUiState request, final boolean isPrimary, final boolean isCompact, final ClipMode style, final String tag, final boolean isAnimated, final boolean isClickable, final CancelCheck callback, final int flags) {
        this.scope = scope;
        this.listener = listener;
        this.request = request;
        this.isPrimary = isPrimary;
        this.isCompact = isCompact;
        this.style = style;
        this.tag = tag;
        this.isAnimated = isAnimated;
        this.isClickable = isClickable;
        this.callback = callback;
        this.flags = flags;
    }
}
