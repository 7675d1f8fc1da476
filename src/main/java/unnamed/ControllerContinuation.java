/*
 * Holds the state of a suspended me7.b0 call: the resumed result, a state word and the locals kept
 * across suspension. On resume it hands itself back to b0.
 */
package unnamed;

public final class ControllerContinuation extends Continuation2 {
    public Object result;
    public int stateBits;
    public CoroutineState2 controller;
    public h76 repository;
    public ProgressHolder config;
    public int index;
    public long timestamp;

    public ControllerContinuation(xv0 continuation) {
        super(continuation);
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of stateBits marks this object as resumed before b0 is re-entered
        // with it.
        this.stateBits |= Integer.MIN_VALUE;
        return me7.b0(null, null, null, 0, this);
    }
}
