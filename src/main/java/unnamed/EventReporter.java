/*
 * Builds event payloads from a shared parameter map copied from the reporter configuration, and
 * sends a single action event when a remote flag allows it. createPayload seeds each payload with
 * the shared params, and reportIfEnabled builds on that.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class EventReporter {
    public final ReporterConfig config;
    public final HashMap payloadParams;
    public final ClientService clientService;

    public EventReporter(ReporterConfig config, ClientService clientService) {
        this.config = config;
        config.getClass();
        // A copy, so params added to this map later leave config.defaultParams unchanged; an empty
        // default map gives payloads that start empty.
        this.payloadParams = new HashMap(config.defaultParams);
        this.clientService = clientService;
    }

    /**
     * Creates a new payload with all shared params in it.
     */
    public final EventPayload createPayload() {
        EventPayload payload = new EventPayload(this);
        ((ConcurrentHashMap) payload.params).putAll(this.payloadParams);
        return payload;
    }

    /**
     * Reports an event if the {@link ConfigKeys#pecrReportingEnabled} flag is enabled.
     */
    public final void reportIfEnabled() {
        // The flag value is cast to Boolean and unboxed, so a null flag value throws before
        // anything is sent.
        if (!((Boolean) zzba.zzc().get(ConfigKeys.pecrReportingEnabled)).booleanValue()) {
            return;
        }

        EventPayload payload = createPayload();
        payload.addParam("action", "pecr");
        payload.send();
    }
}
