/*
 * Wraps one deferred operation on an OutputSink as a Task; the mode byte given at construction
 * picks the operation that run performs on that sink each time it is called.
 */
package unnamed;

public final class FlushRunnable implements Task {

    public final byte mode;
    public final OutputSink target;

    public FlushRunnable(OutputSink target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        OutputSink target = this.target;
        // Mode 0 flushes the sink, any other mode finishes it.
        switch (mode) {
            case 0:
                target.flush();
                break;
            default:
                target.finish();
                break;
        }
    }
}
