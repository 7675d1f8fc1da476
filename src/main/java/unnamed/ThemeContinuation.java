/*
 * Suspension state for NestedScrollBridge.preFling. invokeSuspend stores the resumed value, sets
 * the sign bit of label, and calls preFling again with 0 and itself.
 */
package unnamed;

public final class ThemeContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final NestedScrollBridge bridge;
   public long offset;

   public ThemeContinuation(NestedScrollBridge nestedScrollBridge, Continuation2 continuation2) {
      super(continuation2);
      this.bridge = nestedScrollBridge;
   }

   @Override
   public final Object invokeSuspend(Object paramObject) {
      this.result = paramObject;
      this.label |= Integer.MIN_VALUE;
      return this.bridge.preFling(0L, this);
   }
}
