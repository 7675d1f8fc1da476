/*
 * Tracks a pending count in an AtomicInteger that release() decrements atomically, and exposes two
 * shared default objects built with fixed byte kinds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActiveCounter extends CounterBase {
    public static final BuilderFactory DEFAULT_LISTENER = new BuilderFactory((byte) 1);
    public static final FactoryProvider DEFAULT_FACTORY = new FactoryProvider((byte) 3);
    public final AtomicInteger pending = new AtomicInteger();

    @Override
    public final void release() {
        pending.decrementAndGet();
    }
}
