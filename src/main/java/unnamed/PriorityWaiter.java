/*
 * Lowers its own priority to the lowest level, then waits on its own monitor until interrupted,
 * and exits quietly.
 */
package unnamed;

import android.os.Process;

public final class PriorityWaiter extends Thread {
    public PriorityWaiter(ThreadGroup group, String name) {
        super(group, name);
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
            // Parks until the thread is interrupted.
            try {
                // The loop absorbs any wakeup or notify, so only an interrupt ends run.
                while (true) {
                    wait();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
