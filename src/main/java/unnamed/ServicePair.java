/*
 * Holds a transport channel and a time source together as one pair.
 */
package unnamed;

public final class ServicePair {
    public final TransportChannel transport;
    public final TimeSource clock;

    public ServicePair(TransportChannel transport, TimeSource clock) {
        this.transport = transport;
        this.clock = clock;
    }
}
