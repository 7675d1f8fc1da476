/*
 * A pointer input handler picked by op: PASSTHROUGH and OTHER return Unit at once, while
 * SUSPENDING runs a block gated by a Gate through Runner.runBlock.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final byte op;

    public static final PointerHandler PASSTHROUGH = new PointerHandler((byte) 0);
    public static final PointerHandler SUSPENDING = new PointerHandler((byte) 1);
    public static final PointerHandler OTHER = new PointerHandler((byte) 2);

    public PointerHandler(byte op) {
        this.op = op;
    }

    @Override
    public final Object invoke(ViewModelScope vm, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        switch (op) {
            case 0:
                return unit;
            case 1:
                Object result = Runner.runBlock(vm, null, null, null, new Gate((byte) 11), continuation, 7);
                // The suspension marker is passed through so the caller can resume later; any
                // finished result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            default:
                return unit;
        }
    }
}
