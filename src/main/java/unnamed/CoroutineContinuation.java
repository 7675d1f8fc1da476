/*
 * Continuation that re-enters SyncCoordinator.reserveBytes when resumed, carrying upstream and the
 * next continuation.
 */
package unnamed;

public final class CoroutineContinuation extends Continuation2 {
  public final SyncCoordinator upstream;
  public Object lastResult;
  public int labelBits;
  public SyncCoordinator ownerA;
  public SyncCoordinator tempSource;
  public ProjectEntity stateHolder;
  public long position;
    public String key;
    public byte flags;
    public long startPos;
    public long endPos;

  public CoroutineContinuation(SyncCoordinator upstream, Continuation2 next) {
    super(next);
    this.upstream = upstream;
  }

  @Override
  public final Object invokeSuspend(Object arguments) {
    this.lastResult = arguments;
    // The result is stored and the sign bit of labelBits is set before reserveBytes is re-entered
    // with zero and null arguments and this object as the continuation.
    this.labelBits |= Integer.MIN_VALUE;
    return SyncCoordinator.reserveBytes(this.upstream, 0L, null, 0L, 0, this);
  }
}
