/*
 * Holds the state behind a drag interaction: a listener, a tracker, and three observable booleans
 * that start false. runDrag runs the caller's block inside a suspend lambda. dispatchScale passes
 * each value through the owning ValueMapper, and isActive reads the visible state.
 */
package unnamed;

public final class DragState implements ScrollState {
    public final DragListener listener;
    public final DragTracker state;
    public final Lazy visible;
    public final Lazy pressed;
    public final Lazy dragging;
    public final ValueMapper owner;

    public DragState(ValueMapper valueMapper) {
        Boolean initial = Boolean.FALSE;
        this.owner = valueMapper;
        // The listener receives this object after owner is set but before the observable states
        // exist.
        this.listener = new DragListener(this);
        this.state = new DragTracker();
        this.visible = androidx.compose.runtime.e.h(initial);
        this.pressed = androidx.compose.runtime.e.h(initial);
        this.dragging = androidx.compose.runtime.e.h(initial);
    }

    @Override
    public final Object runDrag(DragScope dragScope, BinaryFunction block, ContinuationBase continuation) {
        // A suspension marker is handed back unchanged so the caller resumes later; any completed
        // result is reported as Unit.
        Object object0 = Objects2.runSuspend(new SuspendLambda(this, dragScope, block, null, (byte) 17), continuation);
        if (object0 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object0;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float dispatchScale(float f) {
        return ((Number) this.owner.transform(f)).floatValue();
    }

    @Override
    public final boolean isActive() {
        // Relies on the visible holder being a SnapshotMutableState; the cast throws otherwise.
        return (Boolean) ((SnapshotMutableState) this.visible).getValue();
    }
}
