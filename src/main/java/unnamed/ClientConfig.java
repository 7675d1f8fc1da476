/*
 * Message type holding a name string and an optional details object, with a shared default
 * instance registered with DelegateHost when the class loads. Readers use getDetails, which falls
 * back to the default details when none was set, and setDetails records presence in a bit field.
 * dispatch hands DelegateHost a schema description, a fresh instance or a builder, depending on
 * the requested ordinal. newBuilder and parseFrom both start from the default instance.
 */
package unnamed;

public final class ClientConfig extends DelegateHost
{
    private static final ClientConfig DEFAULT_INSTANCE;
    private String name = "";

    private ClientDetails details;
    private int bitField;

    public static ClientConfig getDefaultInstance() {
        return ClientConfig.DEFAULT_INSTANCE;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final ClientDetails getDetails() {
        // When details was never set, the shared default details are returned, so callers never
        // get null.
        final ClientDetails details = this.details;
        ClientDetails result;
        if (details == null) {
            result = ClientDetails.getDefaultInstance();
        }
        else {
            result = details;
        }
        return result;
    }
    
    public final void setName(final String name) {
        // getClass() throws NullPointerException on a null argument, so name never becomes null.
        name.getClass();
        this.name = name;
    }
    
    public final void setDetails(final ClientDetails details) {
        details.getClass();
        this.details = details;
        // Bit 0 marks details as explicitly set; getDetails does not read it and checks only for
        // null.
        this.bitField |= 0x1;
    }
    
    @Override
    public final Object dispatch(final int n, final DelegateHost delegateHost) {
        // Ordinal 2 yields the schema description, 3 a new empty instance, and 4 a builder seeded
        // with the default instance; every other ordinal yields null.
        final int c = StringTemplate.toOrdinal(n);
        if (c != 2) {
            if (c != 3) {
                if (c != 4) {
                    return null;
                }
                return new ClientConfigBuilder(ClientConfig.DEFAULT_INSTANCE);
            }
            else {
                return new ClientConfig();
            }
        }
        else {
            return new MessageInfo(ClientConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
        }
    }
    
    static {
        DEFAULT_INSTANCE = new ClientConfig();
        // Makes the default instance available to DelegateHost, keyed by this class.
        DelegateHost.registerDefaultInstance(ClientConfig.class, ClientConfig.DEFAULT_INSTANCE);
    }

    public static ClientConfigBuilder newBuilder() {
        return (ClientConfigBuilder) ClientConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientConfig parseFrom(final ProtoInput input, final ExtensionRegistry registry) {
        return (ClientConfig)DelegateHost.parseMessage(ClientConfig.DEFAULT_INSTANCE, input, registry);
    }
}
