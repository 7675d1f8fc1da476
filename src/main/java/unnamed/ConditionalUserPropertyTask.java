/*
 * Queued measurement task whose kind byte picks one of three calls on the service's measurement
 * client. Kind 0 clears a conditional user property using a Bundle payload. Kind 1 fetches
 * conditional user properties into a PropertyCallback payload. Any other kind sets the current
 * screen from a zzdd payload and the inherited timestamp. Because the payload is typed Object and
 * cast per kind, the kind and payload passed to the constructor must match. On cancellation only
 * kind 1 acts, handing its callback null so it still receives a result.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdd;

import java.util.Objects;

public final class ConditionalUserPropertyTask extends TaskBase {

    /**
     * Its actual type depends on kind: Bundle for 0, PropertyCallback for 1, zzdd otherwise; a
     * mismatch fails with ClassCastException at execute or cancel time.
     */
    public final Object payload;

    public final String name;

    public final String origin;

    public final MeasurementService service;

    public final byte kind;

    @Override
    public final void onCancelled() {
        switch (this.kind) {
            case 1:
                ((PropertyCallback) this.payload).onResult(null);
                return;
            default:
                return;
        }
    }

    /**
     * The caller chooses kind here, so passing 2 or higher also reaches the screen-setting branch.
     */
    public ConditionalUserPropertyTask(MeasurementService service, String name, String origin, Object payload, byte kind) {
        super(service, true);
        this.kind = kind;
        this.name = name;
        this.origin = origin;
        this.payload = payload;
        this.service = service;
    }

    @Override
    public final void execute() {
        MeasurementClient client;
        switch (this.kind) {
            case 0:
                client = this.service.measurementClient;
                ViewUtils.checkNotNull(client);
                client.clearConditionalUserProperty(this.name, this.origin, (Bundle) this.payload);
                return;
            case 1:
                client = this.service.measurementClient;
                ViewUtils.checkNotNull(client);
                client.getConditionalUserProperties(this.name, this.origin, (PropertyCallback) this.payload);
                return;
            default:
                client = this.service.measurementClient;
                ViewUtils.checkNotNull(client);
                client.setCurrentScreenByScionActivityInfo((zzdd) this.payload, this.name, this.origin, this.timestamp);
                return;
        }
    }

    /**
     * Always kind 2, the screen branch of execute; unlike the other constructor, it rejects a null
     * service before storing it.
     */
    public ConditionalUserPropertyTask(MeasurementService service, zzdd activityInfo, String name, String origin) {
        super(service, true);
        this.kind = 2;
        this.payload = activityInfo;
        this.name = name;
        this.origin = origin;
        Objects.requireNonNull(service);
        this.service = service;
    }
}
