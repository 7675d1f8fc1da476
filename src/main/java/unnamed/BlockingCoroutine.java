/*
 * Coroutine that remembers a blocked thread and an event loop and, when it completes, wakes the
 * blocked thread through LockSupport.unpark.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class BlockingCoroutine extends CoroutineBase {

    public final Thread blockedThread;

    public final BlockingEventLoop eventLoop;

    public BlockingCoroutine(Dispatcher context, Thread thread, BlockingEventLoop blockingEventLoop) {
        super(context, true);
        this.blockedThread = thread;
        this.eventLoop = blockingEventLoop;
    }

    @Override
    public final void afterCompletion(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.blockedThread;
        // If completion runs on the blocked thread itself, no wake-up is needed, because a running
        // thread is not parked.
        if (!Objects2.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
