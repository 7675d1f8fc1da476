/*
 * Adds a pointer-input element to a modifier chain through C. Both helpers build an x26 around the
 * handler; they differ only in how many keys they pass and in the trailing 6 or 4.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputKt {
   public static final bm4 defaultPointerInput = new bm4(xy1.D, null);

   public static final sw3 pointerInput(sw3 modifier, Object key, PointerInputEventHandler handler) {
      return modifier.C(new x26(key, null, null, handler, 6));
   }

   public static final sw3 pointerInputWithKey(sw3 modifier, Object key1, Object key2, PointerInputEventHandler handler) {
      return modifier.C(new x26(key1, key2, null, handler, 4));
   }
}
