/*
 * Same resume path as its sibling: t keeps the result, sets the high bit of label, and calls
 * factory.dispatch(null, this) again.
 */
package unnamed;

public final class ResumeContinuation3 extends Continuation2 {
  public Object result;

  public int label;

  public final CoroutineStateFactory factory;

  public ResumeContinuation3(CoroutineStateFactory factory, xv0 completion)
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
