/*
 * Captures a state, a flag and seven collaborators at construction. When invoked with a composer,
 * it forwards them in fixed order to TimeFormat.dispatch, together with the composer and a flags
 * value from SpacerModifiers.updateChangedFlags. The kind byte selects a branch in invoke, but
 * every kind value reaches the same call.
 */
package unnamed;

public final class DispatchFunction implements SuspendFunction2 {
    public final byte kind;
    public final DispatchState state;
    public final boolean flag;
    public final CancelCheck source;
    public final ValueCallback target;
    public final CancelCheck filter;
    public final ThumbnailResult dispatcher;
    public final ValueCallback onSuccess;
    public final ValueCallback onFailure;

    public DispatchFunction(DispatchState state, boolean flag, CancelCheck source, ValueCallback target, CancelCheck filter, ThumbnailResult dispatcher, ValueCallback onSuccess, ValueCallback onFailure, int unused, byte kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
        this.source = source;
        this.target = target;
        this.filter = filter;
        this.dispatcher = dispatcher;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.kind) {
            case 0: {
                // The first argument must be a kk2 or the cast throws ClassCastException; jt6.a is
                // returned once dispatch has run.
                kk2 composer = (kk2) composerObj;
                int flags = SpacerModifiers.updateChangedFlags(262145);
                TimeFormat.dispatch(state, flag, source, target, filter, dispatcher, onSuccess, onFailure, composer, flags);
                return jt6.a;
            }
            default: {
                kk2 composer = (kk2) composerObj;
                int flags = SpacerModifiers.updateChangedFlags(262145);
                TimeFormat.dispatch(state, flag, source, target, filter, dispatcher, onSuccess, onFailure, composer, flags);
                return jt6.a;
            }
        }
    }
}
