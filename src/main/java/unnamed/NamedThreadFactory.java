/*
 * Builds threads for three uses picked by kind, and source has a different type for each kind: an
 * AtomicLong counter for kind 0, a WorkerPool for kind 1, and the thread name String for any other
 * kind.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public final byte kind;
    public final Object source;

    public NamedThreadFactory(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                // Kind 0 wraps the task before handing it to the JDK default factory, then appends
                // the next counter value to the name, so each thread gets a new number.
                Thread thread = Executors.defaultThreadFactory().newThread(new WrappedRunnable(runnable, (byte) 0));
                thread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) obj).getAndIncrement());
                return thread;
            case 1:
                WorkerPool pool = (WorkerPool) obj;
                AtomicInteger atomicInteger = (AtomicInteger) pool.threadCounter;
                // The name comes from Texts.suffixed, given the pool's counter value and a fixed
                // prefix string.
                Thread thread2 = new Thread(runnable, Texts.suffixed(atomicInteger.getAndIncrement(), "Google consent worker #"));
                // The pool holds only a weak reference to the newest thread, so this field does
                // not keep the thread alive.
                pool.lastThread = new WeakReference(thread2);
                return thread2;
            default:
                String str = ThreadDefaults.name;
                return new Thread(runnable, (String) obj);
        }
    }
}
