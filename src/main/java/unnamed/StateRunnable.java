/*
 * A Runnable whose run only checks that the host's target is non-null and throws
 * NullPointerException when it is null. Every action value leads to an identical check.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class StateRunnable implements Runnable {
    public final byte action;
    public final ServiceHost host;

    /**
     * The five ints and the bundle are not stored, and this constructor always sets action 2.
     */
    public StateRunnable(ServiceHost serviceHost, int first, int second, int third, int fourth, int fifth, Bundle bundle) {
        this.action = 2;
        this.host = serviceHost;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Objects.requireNonNull(this.host.target);
                return;
            case 1:
                Objects.requireNonNull(this.host.target);
                return;
            case 2:
                Objects.requireNonNull(this.host.target);
                return;
            default:
                Objects.requireNonNull(this.host.target);
                return;
        }
    }

    /**
     * The bundle is not retained; only the host and the chosen action are kept.
     */
    public StateRunnable(ServiceHost serviceHost, Bundle bundle, byte action) {
        this.action = action;
        this.host = serviceHost;
    }
}
