/*
 * Resumption object for SyncCoordinator.refreshEntry: invokeSuspend stores the delivered result
 * and calls refreshEntry again with this continuation.
 */
package unnamed;

public final class SuspendLambdaContinuation2 extends Continuation2 {
    public Object result;
    public int resultState;
    public final SyncCoordinator owner;
    public SyncCoordinator nextContinuation;
    public ProjectEntity nextState;
    public long nextOffset;

    public SuspendLambdaContinuation2(SyncCoordinator syncCoordinator, Continuation2 continuation) {
        super(continuation);
        this.owner = syncCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resultState, keeping the lower bits, before handing this object back
        // to refreshEntry with 0L.
        this.resultState |= Integer.MIN_VALUE;
        return SyncCoordinator.refreshEntry(this.owner, 0L, this);
    }
}
