/*
 * Message type with two string fields and an int field, registered with its shared default
 * instance. dynamicMethod answers by method kind: 2 gives schema info, 3 a new empty message, 4 a
 * builder seeded with the default, and every other kind null.
 */
package unnamed;

public final class KeyValueMessage extends DelegateHost {

    // Field names are resolved reflectively by the message schema.
    private String zzb = "";

    private String zzc = "";

    private int zza;
    /**
     * Declared before the static block, so it already exists when it is registered.
     */
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();

    static {
        DelegateHost.registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, DelegateHost message) {
        switch (StringTemplate.getMethodKind(i)) {
            // The object array lists the schema's field entries, which resolve against the field
            // names above.
            case 2:
                return new MessageInfo(
                    KeyValueMessage.DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", ""});
            case 3:
                return new KeyValueMessage();
            case 4:
                return new KeyValueBuilder(KeyValueMessage.DEFAULT_INSTANCE);
            case 5:
            case 6:
            case 7:
                return null;
            default:
                return null;
        }
    }
}
