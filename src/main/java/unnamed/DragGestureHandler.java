/*
 * Runs one of two pointer gestures by kind. Kind 0 detects drags sized to the input area and
 * finishes them against a VideoState. Any other kind calls SuspendFunctions.awaitFirst with a
 * state callback and an optional start callback. Both paths return the suspension marker as is and
 * jt6.a otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
   public final byte kind;
   public final boolean enabled;
   public final StateHolder2 onDrag;
   public final Object target;

   public DragGestureHandler(boolean enabled, StateHolder2 onDrag, Object target, byte kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.onDrag = onDrag;
      this.target = target;
   }

   @Override
   public final Object invoke(nm4 pointerScope, xv0 continuation) {
      byte kind = this.kind;
      Object unit = jt6.a;
      ny0 suspended = ny0.COROUTINE_SUSPENDED;
      Object target = this.target;
      boolean enabled = this.enabled;
      switch(kind) {
      case 0:
         // When disabled, kind 0 returns jt6.a at once without reading input.
         if (enabled) {
            // The packed size holds the width in the high and the height in the low 32 bits.
            float width = (int)(((PointerEventScope)pointerScope).packedSize >> 32);
            // E.g. packedSize 0x0000043800000780 gives width 1080 and height 1920.
            float height = (int)(((PointerEventScope)pointerScope).packedSize & 0xffffffffL);
            // The same StateHolder goes to DragHandler and DragFinish, so both work on one state.
            StateHolder dragState = new StateHolder();
            DragHandler dragHandler = new DragHandler(dragState, width, height, pointerScope, this.onDrag);
            VideoState videoState = (VideoState)target;
            DragFinish dragFinish = new DragFinish(dragState, videoState, width, height);
            Object result = SqlPlaceholders.detectDrag(pointerScope, dragHandler, new TableBuilderC((byte)26), new TableBuilderC((byte)27), dragFinish, continuation);
            if (result == suspended) {
               unit = result;
            }
         }

         return unit;
      default:
         // Disabled handlers pass a null start callback, leaving only the state callback.
         ResultCallback3 onStart = enabled ? new ResultCallback3(this.onDrag, (byte)20) : null;
         StateHolder2 state = (StateHolder2)target;
         Object result = SuspendFunctions.awaitFirst(pointerScope, null, onStart, null, new ResultCallback3(state, (byte)21), continuation, 5);
         return result == suspended ? result : unit;
      }
   }
}
