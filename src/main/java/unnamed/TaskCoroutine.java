/*
 * Two-argument suspend lambda that, when run, checks the incoming result and then calls
 * TaskOwner.start on the stored owner. combine takes a scope and a continuation, builds a fresh
 * instance through create, and runs its invokeSuspend at once with Unit. The value returned is
 * always Unit.
 */
package unnamed;

public final class TaskCoroutine extends SuspendLambda2 implements BinaryFunction {
    public final byte type;
    public final TaskOwner taskOwner;

    public TaskCoroutine(TaskOwner taskOwner2, ContinuationHandle continuation, byte type2) {
        super(2, continuation);
        this.type = type2;
        this.taskOwner = taskOwner2;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        // The copy keeps the type: 0 stays 0, and any other value becomes 1.
        switch (this.type) {
            case 0:
                return new TaskCoroutine(this.taskOwner, continuation, (byte) 0);
            default:
                return new TaskCoroutine(this.taskOwner, continuation, (byte) 1);
        }
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // This switch is empty, so the type byte does not affect combine.
        switch (this.type) {
        }
        UnitValue unit = UnitValue.INSTANCE;
        TaskScope scope = (TaskScope) obj;
        TaskCoroutine taskCoroutine = (TaskCoroutine) create((ContinuationHandle) obj2, scope);
        taskCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
        }
        // Runs before start, so the owner is started only if throwOnFailure returns normally.
        ResultHolder3.throwOnFailure(obj);
        TaskOwner.start(this.taskOwner);
        return UnitValue.INSTANCE;
    }

}
