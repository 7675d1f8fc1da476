/*
 * Dispatches ON_START at most once per instance. Because the method is synchronized, concurrent
 * callers cannot both see started as false and dispatch twice.
 */
package unnamed;

import java.util.Set;

public final class StartOnce extends AdCallback {
    public StartOnce(Set set) {
        super(set);
    }

    public boolean started;

    public synchronized final void startOnce() {
        if (!started) {
            dispatch(ListenerActions.ON_START);
            started = true;
        }
    }
}
