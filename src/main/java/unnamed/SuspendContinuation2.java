/*
 * Resumes owner.dispatch after a suspension, storing the resumed value, setting the top bit of
 * resultState, and passing null plus this continuation back to dispatch.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
  public final CoroutineStateFactory owner;
  public Object result;
  public int resultState;

  public SuspendContinuation2(CoroutineStateFactory owner, ContinuationRef continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.resultState |= 0x80000000;
    return this.owner.dispatch(null, this);
  }
}
