/*
 * A Callable whose result is the Thread that executes call(). When submitted to an executor, it
 * yields the worker thread that ran it.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CurrentThreadCallable implements Callable {
    @Override
    public final Object call() {
        return Thread.currentThread();
    }
}
