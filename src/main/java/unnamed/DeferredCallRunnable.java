/*
 * Runs a deferred call that passes a stored flag and timestamp to t0. With type 0 the call goes to
 * the target's F field; with any other type it goes to the target itself.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final boolean flag;
    public final Object target;
    public final long timestamp;
    public final byte type;

    public DeferredCallRunnable(Object target, boolean flag, long timestamp, byte type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((wm8) target).F.t0(flag, timestamp);
                break;
            default:
                ((go8) target).t0(flag, timestamp);
                break;
        }
    }
}
