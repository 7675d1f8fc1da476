/*
 * Replays an update to an ItemQueue later as a Runnable. The two constructors differ only in
 * argument order, which sets mode 0 or 1; run uses the mode to pick between a plain submit and a
 * submit followed by schedule(0L).
 */
package unnamed;

public final class DeferredUpdate implements Runnable {
    public final byte mode;
    public final QueueItem item;
    public final int count;
    public final ItemQueue target;

    public DeferredUpdate(ItemQueue target, QueueItem item, int count) {
        this.mode = 0;
        this.target = target;
        this.count = count;
        this.item = item;
    }

    public DeferredUpdate(ItemQueue target, int count, QueueItem item) {
        this.mode = 1;
        this.target = target;
        this.count = count;
        this.item = item;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        QueueItem item = this.item;
        int count2 = this.count;
        ItemQueue target = this.target;
        switch (mode) {
            case 0:
                target.submit(item, count2);
                return;
            default:
                // Mode 1 skips the submit when count is zero or negative, but still calls
                // schedule(0L) in every case.
                if(count2 > 0) {
                    target.submit(item, count2);
                }

                target.schedule(0L);
                return;
        }
    }
}
