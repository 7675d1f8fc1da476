/*
 * Holds the state of one suspended call into StateDispatcher: each resume stores the value, sets
 * the sign bit of label to mark re-entry, and calls dispatcher.invoke again with this
 * continuation.
 */
package unnamed;

public final class ContinuationImpl3 extends ContinuationBase {
   public Object result;
   public final StateDispatcher dispatcher;
   public int label;

   public ContinuationImpl3(StateDispatcher dispatcher, ContinuationHandle completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.invoke(null, this);
   }
}
