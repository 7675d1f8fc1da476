/*
 * Continuation that stores the resumed result, sets the sign bit of label, and re-enters
 * owner.await with itself to continue the suspended work.
 */
package unnamed;

public final class ResumeContinuation4 extends BaseContinuation {
   public Object result;
   public int label;
   public final Delay owner;
   public ResumeContinuation4(Delay e, BaseContinuation continuation) {
      super(continuation);
      this.owner = e;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return owner.await(this);
   }
}
