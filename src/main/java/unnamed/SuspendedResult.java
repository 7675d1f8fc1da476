/*
 * Continuation for ProjectRepository.purgeProject. On resume it keeps the delivered value, sets
 * the sign bit of stateFlags to mark resumption, and re-enters purgeProject with itself.
 */
package unnamed;

public final class SuspendedResult extends Continuation2 {
    public Object result;
    public long position;
    public int stateFlags;
    public final ProjectRepository owner;

    public SuspendedResult(ProjectRepository repository, Continuation2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.purgeProject(0L, this);
    }
}
