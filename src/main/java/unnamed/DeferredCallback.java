/*
 * Wraps a pair of ints and a target host as a Runnable that, when run, hands the pair to the
 * host's listener as onEvent(first, second). Mode 0 casts the target to FirstCallbackHost and any
 * other mode casts it to SecondCallbackHost, so a target of the other type throws
 * ClassCastException on run.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final byte mode;
    public final int first;
    public final int second;
    public final CallbackHost target;

    public DeferredCallback(CallbackHost target, int v, int v2, byte mode) {
        this.mode = mode;
        this.first = v;
        this.second = v2;
        this.target = target;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        int v = this.second;
        int v2 = this.first;
        CallbackHost target = this.target;
        switch (mode) {
            case 0:{
                FirstCallbackHost host = (FirstCallbackHost)target;
                HostListener listener = host.listener;
                // The listener is read when run executes, not at construction, so a listener
                // removed in between means the event is dropped without error.
                if(listener != null) {
                    listener.onEvent(v2, v);
                }

                return;
            }
            default:{
                SecondCallbackHost host = (SecondCallbackHost)target;
                HostListener listener = host.listener;
                if(listener != null) {
                    listener.onEvent(v2, v);
                }

                return;
            }
        }
    }
}
