/*
 * Starts gesture handling for one pointer-input block. Each invoke builds fresh helpers from the
 * stored flags, press state and callbacks, and passes them as one GestureBody to r77.h along with
 * the pointer scope and continuation. The press state is shared by the observer and PressHandler.
 * onDown and onUp go to both PressHandler and PressTracker, so these helpers react to the same
 * callbacks.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PressGestureHandler implements PointerInputEventHandler {
   public final PointerScope scope;
   public final int flags;
   public final PressState state;
   public final StateHolder2 onDown;
   public final StateHolder2 onMove;
   public final StateHolder2 onUp;
   public final StateHolder2 onCancel;
   public final StateHolder2 onDrag;
   public final StateHolder2 onFling;

   public PressGestureHandler(PointerScope scope, int flags, PressState state, StateHolder2 onDown, StateHolder2 onMove, StateHolder2 onUp, StateHolder2 onCancel, StateHolder2 onDrag, StateHolder2 onFling) {
      this.scope = scope;
      this.flags = flags;
      this.state = state;
      this.onDown = onDown;
      this.onMove = onMove;
      this.onUp = onUp;
      this.onCancel = onCancel;
      this.onDrag = onDrag;
      this.onFling = onFling;
   }

   @Override
   public final Object invoke(nm4 pointerScope, xv0 continuation) {
      int flags = this.flags;
      IntAction intAction = new IntAction(flags, (byte)24);
      PressState state = this.state;
      ResourceHolder observer = new ResourceHolder(state, (byte)20);
      StateHolder2 onDown = this.onDown;
      PressHandler pressHandler = new PressHandler(onDown, flags, state, this.onMove, this.onUp);
      StateHolder2 onUp = this.onUp;
      PointerScope scope = this.scope;
      PressTracker tracker = new PressTracker(onUp, flags, pointerScope, scope, this.onCancel, this.onDrag, onDown, this.onFling);
      ScopeAwaiter awaiter = new ScopeAwaiter(onUp, (byte)19);
      Object result = r77.h(pointerScope, new GestureBody(intAction, pressHandler, scope, tracker, awaiter, observer, null), continuation);
      // The suspension marker is returned as is so the caller can resume later; any other result
      // becomes jt6.a.
      return result == ny0.COROUTINE_SUSPENDED ? result : jt6.a;
   }
}
