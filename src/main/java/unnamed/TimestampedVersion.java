/*
 * Holds a long timestamp and an int version in a message whose default instance is registered with
 * DelegateHost when the class loads. newBuilder casts the builder created by that default
 * instance. dynamicMethod maps the code from CanvasUtils.getMethodCode to schema info, a fresh
 * instance or a builder.
 */
package unnamed;

public final class TimestampedVersion extends DelegateHost {
    private long timestamp_;
    private int version_;

    private static final TimestampedVersion DEFAULT_INSTANCE;

    public static VersionBuilder newBuilder() {
        return (VersionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setTimestamp(long timestamp) {
        timestamp_ = timestamp;
    }

    public final void setVersion(int version) {
        version_ = version;
    }

    static {
        final TimestampedVersion instance = new TimestampedVersion();
        DEFAULT_INSTANCE = instance;
        DelegateHost.registerDefaultInstance(TimestampedVersion.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, DelegateHost other) {
        // Codes other than 2, 3 and 4 return null.
        switch (CanvasUtils.getMethodCode(method)) {
	      	default:
		        return null;
	      	case 4:
	        	return new VersionBuilder(TimestampedVersion.DEFAULT_INSTANCE);
	      	case 3:
	        	return new TimestampedVersion();
	      	case 2:
		        Object[] objArr = {"", ""};

	        	return new MessageInfo(TimestampedVersion.DEFAULT_INSTANCE, "", objArr);
        }
    }
}
