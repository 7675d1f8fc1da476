/*
 * Message type with a single int version field and a default instance registered with DelegateHost
 * when the class loads. dispatch answers DelegateHost's requests by ordinal: 2 gives the schema
 * description, 3 a new empty instance, and 4 a WrapperInstance over the default. Ordinal 1 and any
 * other ordinal give null. newBuilder casts the result of createBuilder to WrapperInstance,
 * matching case 4.
 */
package unnamed;

public final class VersionMessage extends DelegateHost
{
    private static final VersionMessage DEFAULT_INSTANCE;
    private int version;

    public static VersionMessage getDefaultInstance() {
        return VersionMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dispatch(final int n, final DelegateHost delegateHost) {
        switch (StringTemplate.toOrdinal(n)) {
            case 4: {
                return new WrapperInstance(VersionMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new VersionMessage();
            }
            case 2: {
                return new MessageInfo(VersionMessage.DEFAULT_INSTANCE, "", new Object[] { "" });
            }
            case 1: {
                return null;
            }
            default: {
                return null;
            }
        }
    }
    
    public final void setVersion(final int version) {
        this.version = version;
    }

    public final int getVersion() {
        return this.version;
    }
    
    static {
        DEFAULT_INSTANCE = new VersionMessage();
        DelegateHost.registerDefaultInstance(VersionMessage.class, VersionMessage.DEFAULT_INSTANCE);
    }

    public static WrapperInstance newBuilder() {
        return (WrapperInstance) VersionMessage.DEFAULT_INSTANCE.createBuilder();
    }
}
