/*
 * Adapts a pointer scope to a pointer input handler. Each invoke builds a PointerInputJob over the
 * given input scope and the stored scope, and runs it through Assertions.runInScope with the
 * continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerMode implements PointerInputEventHandler {
    public final byte mode;
    public final PointerScope scope;

    public PointerMode(PointerScope scope, byte mode) {
        this.mode = mode;
        this.scope = scope;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        PointerScope pointerScope = this.scope;
        byte mode = this.mode;
        Unit unit = Unit.unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Mode 0 starts the job with mode 0, and any other mode starts it with mode 1.
        if (mode == 0) {
            Object runInScope = Assertions.runInScope(new PointerInputJob(pointerInputScope, pointerScope, null, (byte) 0), continuation);
            // A suspended result is handed back so the coroutine can resume later; any other
            // result means the job finished, and Unit is returned.
            if (runInScope == coroutineSingletons) {
                return runInScope;
            }
            return unit;
        }
        Object runInScope2 = Assertions.runInScope(new PointerInputJob(pointerInputScope, pointerScope, null, (byte) 1), continuation);
        if (runInScope2 == coroutineSingletons) {
            return runInScope2;
        }
        return unit;
    }
}
