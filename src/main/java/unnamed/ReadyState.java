/*
 * Holds a Listener together with an atomic started flag that starts as false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReadyState {

    public Listener listener;
    public final AtomicBoolean started = new AtomicBoolean(false);
}
