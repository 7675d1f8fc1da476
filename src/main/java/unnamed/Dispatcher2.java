/*
 * Holds an executor together with a lock, a list of pending tasks and a running flag; the
 * constructor throws NullPointerException through getClass when the executor is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class Dispatcher2 {
    public final Executor executor;
    public final Object lock;
    public final ArrayList pendingTasks;
    public boolean running;

    public Dispatcher2(Executor executor, DispatcherOptions dispatcherOptions) {
        super();
        executor.getClass();
        this.executor = executor;
        this.lock = new Object();
        this.pendingTasks = new ArrayList();
    }
}
