/*
 * Two-argument function that stores ten arguments for a project list. When it is invoked with a
 * UiComposer and an Integer, it forwards all of them to ProjectListItems.render and returns
 * UnitValue.INSTANCE. The stored fields are final, so every call renders with the same arguments.
 */
package unnamed;

import java.util.List;

public final class InterceptorChain implements SuspendFunction2 {
    public final CancelCheck callback;
    public final boolean enabled;
    public final List interceptors;
    public final CancelCheck fallback;
    public final int position;
    public final ValueCallback renderer;
    public final ProjectSummary source;
    public final ProgressState sink;
    public final String tag;
    public final MediaOperation value;

    public InterceptorChain(List list, int i, ValueCallback valueCallback, CancelCheck cancelCheck, MediaOperation mediaOperation, String str, boolean z, ProjectSummary projectSummary, CancelCheck cancelCheck2, ProgressState progressState, int i2) {
        this.interceptors = list;
        this.position = i;
        this.renderer = valueCallback;
        this.callback = cancelCheck;
        this.value = mediaOperation;
        this.tag = str;
        this.enabled = z;
        this.source = projectSummary;
        this.fallback = cancelCheck2;
        this.sink = progressState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // The flags passed to render come from a fixed constant run through
        // SpacerModifiers.updateChangedFlags, not from the caller's Integer.
        int iUpdateChangedFlags = SpacerModifiers.updateChangedFlags(16777217);
        ProjectListItems.render(this.interceptors, this.position, this.renderer, this.callback, this.value, this.tag, this.enabled, this.source, this.fallback, this.sink, composer, iUpdateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
