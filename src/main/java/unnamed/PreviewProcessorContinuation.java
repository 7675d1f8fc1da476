/*
 * Resume frame for PreviewProcessor.process. t stores the result, sets the top bit of state, and
 * re-enters process with this frame.
 */
package unnamed;

public final class PreviewProcessorContinuation extends Continuation2 {
   public Object result;
   public int state;
   public final PreviewProcessor owner;

   public PreviewProcessorContinuation(PreviewProcessor owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
