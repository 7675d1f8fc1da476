/*
 * Holds one telemetry client, built at class load from the default source.
 */
package unnamed;

public final class TelemetryHolder {
    public static final TelemetryClient DEFAULT_CLIENT;

    static {
        TelemetrySource source = TelemetrySources.DEFAULT;
        DEFAULT_CLIENT = new TelemetryClient(source, 6);
    }
}
