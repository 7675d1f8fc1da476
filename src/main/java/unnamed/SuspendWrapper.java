/*
 * Continuation that resumes DataStoreOwner.readResult with itself after storing the value and
 * setting the top flag bit. A COROUTINE_SUSPENDED return is passed through unchanged, so the
 * caller keeps waiting; any other value is wrapped in a ResultBox.
 */
package unnamed;

public final class SuspendWrapper extends Continuation {
    public int flags;
    public Object result;
    public final DataStoreOwner owner;

    public SuspendWrapper(DataStoreOwner dataStoreOwner, Continuation continuation) {
        super(continuation);
        this.owner = dataStoreOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        Object value = DataStoreOwner.readResult(this.owner, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }
}
