/*
 * Continuation for a suspended Store.load call: on resume it stores the result, sets the top bit
 * of stateBits, and calls load again with null and itself.
 */
package unnamed;

public final class StoreContinuation extends Continuation2 {
    public int stateBits;
    public final Store store;

    public Object firstValue;
    public Object result;

    public StoreContinuation(Store store, Continuation2 continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.store.load(null, this);
    }
}
