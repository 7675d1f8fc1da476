/*
 * Starts drag detection on a pointer input scope. It seeds a mutable offset from the overscroll
 * range state, then wires drag, start and end callbacks to the scroll view model. A gesture state
 * bundles that offset with the scope, both sizes, the tracker, the view model and the first value
 * for the drag task. The call may suspend, and it returns either the suspension marker or Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final LongState $overscrollRange;
    public final EditorViewModel $scrollState;
    public final long $screenSize;
    public final long $wholeScreenSize;
    public final TitleSpec $velocityTracker;
    public final int $first;

    public PointerGestureHandler(LongState overscrollRange, EditorViewModel scrollState, long screenSize, long wholeScreenSize, TitleSpec velocityTracker, int first) {
        this.$overscrollRange = overscrollRange;
        this.$scrollState = scrollState;
        this.$screenSize = screenSize;
        this.$wholeScreenSize = wholeScreenSize;
        this.$velocityTracker = velocityTracker;
        this.$first = first;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        LongHolder offset = new LongHolder();
        ValueHolder range = this.$overscrollRange;
        // The same offset holder goes to the drag callback and the gesture state, so both work on
        // one running value that starts from the current range.
        offset.value = ((Number) range.getValue()).longValue();
        EditorViewModel viewModel;
        MultiTask onDrag = new MultiTask(offset, viewModel = this.$scrollState, range, (byte) 6);
        ViewModelCallback onStart = new ViewModelCallback(viewModel, (byte) 9);
        ViewModelCallback onEnd = new ViewModelCallback(viewModel, (byte) 10);
        GestureState gestureState = new GestureState(offset, pointerInputScope, $screenSize, $wholeScreenSize, $velocityTracker, viewModel, $first);
        Object result = DragGestures.detect(pointerInputScope, new DragGestureTask(onDrag, gestureState, onStart, onEnd, null, (byte) 1), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any non-suspended result is replaced by Unit, so callers see only the suspension marker
        // or Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
