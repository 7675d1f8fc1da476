/*
 * Adapter that forwards every FailureResult it accepts to the wrapped ResultConsumer's onResult,
 * regardless of mode.
 */
package unnamed;

public final class DelegatingListener implements ResultSink, FailureListener {

    public final byte mode;
    public final ResultConsumer delegate;

    public DelegatingListener(ResultConsumer consumer, byte s) {
        this.mode = s;
        this.delegate = consumer;
    }


    @Override
    public final void accept(FailureResult result) {
        byte currentMode = this.mode;
        this.delegate.onResult(result);
    }
}
