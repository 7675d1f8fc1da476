/*
 * Replay callback that stores the arguments of one Workflow.execute call and repeats that call on
 * each invoke, using the composer it is given. The incoming changed value is only unboxed; the
 * flags actually passed on come from the stored mode.
 */
package unnamed;

public final class WorkflowInvoker implements SuspendFunction2 {

    public final Workflow workflow;

    public final Key2 request;

    public final MediaOperation settings;

    public final ThemeColors2 listener;

    public final boolean enabled;

    public final long timeoutMillis;

    public final int mode;

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer uiComposer = (UiComposer) composer;
        ((Integer) changed).intValue();
        // Bit 0 of mode is set before updateChangedFlags, so a mode of 6 is passed in as 7; a null
        // changed argument throws when unboxed above.
        int changedFlags = SpacerModifiers.updateChangedFlags(this.mode | 1);
        this.workflow.execute(this.request, this.settings, this.listener, this.enabled, this.timeoutMillis, uiComposer, changedFlags);
        return UnitValue.INSTANCE;
    }

    /**
     * All fields are final, so each invoke passes identical request, settings, listener, enabled
     * and timeout values.
     */
    public WorkflowInvoker(final Workflow workflow, final Key2 request, final MediaOperation settings, final ThemeColors2 listener, final boolean enabled, final long timeoutMillis, final int mode) {
        this.workflow = workflow;
        this.request = request;
        this.settings = settings;
        this.listener = listener;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.mode = mode;
    }
}
