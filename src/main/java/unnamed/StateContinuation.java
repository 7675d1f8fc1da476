/*
 * Resumes owner.load after a suspension: invokeSuspend stores the resumed value, sets the top bit
 * of labelState, and re-enters load with this continuation.
 */
package unnamed;

public final class StateContinuation extends Continuation2 {
  public final PurchaseOriginSource owner;
  public PurchaseOrigin result;
  public Object resultValue;
  public int labelState;

  public StateContinuation(PurchaseOriginSource owner, Continuation2 continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.resultValue = obj;
    this.labelState |= 0x80000000;
    return this.owner.load(this);
  }
}
