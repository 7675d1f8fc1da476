/*
 * On resume, t saves the result, sets the high bit of label and re-enters factory.dispatch with a
 * null first argument and itself.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation2 {
  public Object result;

  public int label;

  public final CoroutineStateFactory factory;

  public ResumeContinuation2(CoroutineStateFactory factory, xv0 completion)
  {
    super(completion);

    this.factory = factory;
  }

  @Override
  public final Object t(Object result)
  {
    this.result = result;

    label |= Integer.MIN_VALUE;

    return factory.dispatch(null, this);
  }
}
