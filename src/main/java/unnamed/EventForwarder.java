/*
 * Forwards events to a NodeCoordinator, and kind decides what target is. Kind 0 treats target as a
 * PairedCodec and forwards only event names in its allowed set, as message code 2. Any other kind
 * treats target as an EventSource and forwards events missing from the known-event registry, as
 * message code 3.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder implements EventCallback {

    public final Object target;
    public final byte kind;

    @Override
    public final void onEvent(final long timestamp, final Bundle params, final String origin, final String eventName) {
        switch (this.kind) {
            case 0: {
                PairedCodec codec = (PairedCodec) this.target;
                if (((HashSet) codec.allowedEvents).contains(eventName)) {
                    Bundle bundle = new Bundle();
                    EventSet registry = EventRegistry.knownEvents;
                    // When no alias is found, the raw event name is sent instead.
                    String resolved = EventMapper.resolveAlias(eventName, EventKeys.defaultKey, EventKeys.defaultValue);
                    bundle.putString("events", resolved != null ? resolved : eventName);
                    ((NodeCoordinator) codec.coordinator).dispatch(2, bundle);
                }
                break;
            }
            default: {
                // Events with a null origin are dropped before any registry lookup.
                if (origin == null) {
                    return;
                }

                if (!EventRegistry.knownEvents.contains(eventName)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", eventName);
                    bundle.putLong("timestampInMillis", timestamp);
                    bundle.putBundle("params", params);
                    // The bundle sent with code 3 carries the name, the timestamp in milliseconds
                    // and the caller's params bundle.
                    NodeCoordinator coord = (NodeCoordinator) ((EventSource) this.target).coordinator;
                    coord.dispatch(3, bundle);
                }
            }
        }
    }

    public EventForwarder(final Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
