/*
 * Declares three boolean measurement audience-filter flags. Each is created once, at class load,
 * through one shared factory with a default of false, so every reader gets the same flag objects.
 */
package unnamed;

public final class AudienceFilterFlags {
    public static final u2b REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP_FLAG;
    public static final u2b USE_BUNDLE_END_TIMESTAMP_FLAG;
    public static final u2b USE_BUNDLE_TIMESTAMP_EVENT_COUNT_FLAG;

    static {
        sp7 factory = cl7.c;
        REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP_FLAG = factory.b("measurement.audience.refresh_event_count_filters_timestamp", false);
        USE_BUNDLE_END_TIMESTAMP_FLAG = factory.b("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        USE_BUNDLE_TIMESTAMP_EVENT_COUNT_FLAG = factory.b("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
