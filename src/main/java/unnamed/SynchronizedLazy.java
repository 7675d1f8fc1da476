/*
 * Holds a value computed on first access by the initializer's getNowMillis and shared among
 * threads. A compareAndSet on B makes the first stored result win, after which the initializer is
 * cleared.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements Scroller, Serializable {
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "B");
    public volatile TimeSupplier initializer;
    // The field name is looked up by UPDATER and must stay "B".
    public volatile Object B;

    @Override
    public final Object getValue() {
        Object current = this.B;
        Object uninitialized = Arrangement.UNINITIALIZED;
        if (current == uninitialized) {
            TimeSupplier timeSupplier = this.initializer;
            // A null initializer means another thread has already stored the value and cleared it,
            // so B is read again.
            if (timeSupplier == null) {
                return this.B;
            }
            Object nowMillis = timeSupplier.getNowMillis();
            while (true) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UPDATER;
                // If this thread's compareAndSet fails, it returns whatever another thread stored;
                // it loops only while B still holds the UNINITIALIZED marker.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, nowMillis)) {
                    this.initializer = null;
                    return nowMillis;
                }
                if (atomicReferenceFieldUpdater.get(this) != uninitialized) {
                    return this.B;
                }
            }
        } else {
            return current;
        }
    }

    @Override
    public final String toString() {
        // Checks B directly so that printing never runs the initializer.
        return this.B == Arrangement.UNINITIALIZED ? "Lazy value not initialized yet." : String.valueOf(getValue());
    }
}
