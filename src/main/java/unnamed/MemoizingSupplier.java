/*
 * Wraps a ValueSupplier so the delegate is asked once and its result is returned on every later
 * call. The lock, the flag and the cached value are transient, so serialization keeps only the
 * delegate. readResolve then hands back a fresh wrapper that evaluates again on first use.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, ValueSupplier {
    public final ValueSupplier delegate;
    public final transient MonitorLock lock = new MonitorLock();
    /**
     * Volatile so a thread that sees true on the unlocked check in get also sees the value written
     * before it.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSupplier supplier) {
        this.delegate = supplier;
    }

    private Object readResolve() {
        return new MemoizingSupplier(this.delegate);
    }

    @Override
    public final String toString() {
        Object m;
        if (this.initialized) {
            m = StringTemplate.format("<supplier that returned ", String.valueOf(this.value), ">");
        } else {
            m = this.delegate;
        }
        // Before the first get this describes the delegate; afterwards it describes the cached
        // value.
        return StringTemplate.format("Suppliers.memoize(", m.toString(), ")");
    }

    @Override
    public final Object get() {
        // Double-checked: the delegate is asked at most once
        if (!this.initialized) {
            MonitorLock monitorLock = this.lock;
            synchronized (monitorLock) {
                if (!this.initialized) {
                    Object result = this.value = this.delegate.get();
                    // Set after value is stored, so an unlocked reader never sees true with the
                    // value missing; a null result is cached like any other.
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }
}
