/*
 * Handles a pointer input block for a w42 gesture scope by calling af5.d with a qj built from that
 * scope. A kind of 0 builds the qj with byte 2; every other kind uses byte 7.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputDispatcher implements PointerInputEventHandler {
    public final byte kind;
    public final w42 gestureScope;

    public PointerInputDispatcher(w42 gestureScope, byte kind) {
        this.kind = kind;
        this.gestureScope = gestureScope;
    }

    @Override
    public final Object invoke(g14 scope, zp0 continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                result = af5.d(scope, null, null, null, new qj(this.gestureScope, (byte) 2), continuation, 7);
                // A suspending call returns COROUTINE_SUSPENDED, and that value must pass through
                // unchanged so the coroutine can resume; any completed result is replaced by
                // jy5.a.
                if (result != or0.COROUTINE_SUSPENDED) {
                    result = jy5.a;
                }
                break;
            default:
                result = af5.d(scope, null, null, null, new qj(this.gestureScope, (byte) 7), continuation, 7);
                if (result != or0.COROUTINE_SUSPENDED) {
                    result = jy5.a;
                }
                break;
        }
        return result;
    }
}
