/*
 * Holds a message with a base field and an optional FeatureConfig, whose presence is tracked by
 * bits in bitField0. One default instance is built and registered with gq9.t when the class loads.
 * v answers gq9's numbered requests with a schema object, a new instance or a builder.
 */
package unnamed;

public final class FeatureSettings extends gq9 {
    private static final FeatureSettings DEFAULT_INSTANCE;
    private int bitField0;
    private FeatureConfig config;
    private rp9 unknownFields = rp9.B;

    static {
        FeatureSettings featureSettings = new FeatureSettings();
        DEFAULT_INSTANCE = featureSettings;
        gq9.t(FeatureSettings.class, featureSettings);
    }

    public static FeatureSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final FeatureConfig getConfig() {
        FeatureConfig featureConfig = this.config;
        // An unset config reads as FeatureConfig's default instance, never null.
        return featureConfig == null ? FeatureConfig.getDefaultInstance() : featureConfig;
    }

    public final boolean hasConfig() {
        // Bit 2 marks the config as set, and bit 1 marks the base field.
        return (this.bitField0 & 2) != 0;
    }

    public final rp9 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final Object v(int i, gq9 message) {
        switch (StringTemplate.ordinal(i)) {
            case 2:
                return new ir9(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FeatureSettings();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final boolean hasBaseField() {
        return (this.bitField0 & 1) != 0;
    }
}
