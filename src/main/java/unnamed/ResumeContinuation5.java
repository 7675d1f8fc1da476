/*
 * Stores the resumed result, flags label, and re-enters owner.execute with itself.
 */
package unnamed;

public final class ResumeContinuation5 extends zv0 {
   public final SuspendingTask owner;
   public Object result;
   public int label;

   public ResumeContinuation5(SuspendingTask owner, zv0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      // Sets only bit 31, so a label of 1 becomes 0x80000001.
      this.label |= -2147483648;
      return this.owner.execute(this);
   }
}
