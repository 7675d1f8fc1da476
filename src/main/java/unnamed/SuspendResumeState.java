/*
 * Continuation state that stores the resumed value, sets the top bit of resumeFlags and re-enters
 * SuspendFunctions.await with itself.
 */
package unnamed;

public final class SuspendResumeState extends BaseContinuation {
  public StateHolder owner;
  public Object result;
  public int resumeFlags;

  @Override
  public final Object resume(Object value) {
    result = value;
    resumeFlags |= 0x80000000;
    return SuspendFunctions.await(null, null, this);
  }

  public SuspendResumeState(Resumable completion) {
    super(completion);
  }
}
