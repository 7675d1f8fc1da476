/*
 * Message type with int, string and long fields. Its single default instance is created and
 * registered with GeneratedMessage when the class loads. dynamicMethod answers the framework's
 * numbered requests from that instance.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessage {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    // Field names are looked up reflectively by the message schema.
    private int zzb;
    private String zzd = "";
    private long zze;

    static {
        ConfigMessage3 instance = new ConfigMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.o(ConfigMessage3.class, instance);
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // Request ids are shifted down by one. Ids 3 to 7 give the schema info, a new instance, a
        // LazyInstance over the default, the default itself and the result of GeneratedMessage.m.
        // Any other id gives null.
        int method = methodId - 1;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            return null;
                        }
                        return GeneratedMessage.m(ConfigMessage3.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new LazyInstance(DEFAULT_INSTANCE);
            }
            return new ConfigMessage3();
        }
        Object[] fields = {"", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
    }
}
