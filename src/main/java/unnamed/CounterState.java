/*
 * Holds a shared BuilderFactory default, plus an atomic flag and an atomic counter that threads
 * can update without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CounterState {
    public static final BuilderFactory DEFAULT = new BuilderFactory((byte) 0);
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final AtomicInteger counter = new AtomicInteger();
}
