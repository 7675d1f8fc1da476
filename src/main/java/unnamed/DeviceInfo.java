/*
 * Message describing the running device: SDK level, model, OS release and a platform code. Static
 * helpers fill fields on a given instance, reading from android.os.Build where needed. Each helper
 * also sets its own presence bit in bitField0: platform 1, release 2, model 4 and sdkInt 8.
 * dynamicMethod maps numbered requests to the default instance, fresh instances, builders and the
 * schema.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends BaseProtoMessage {
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();

    private int bitField0;
    private int sdkInt;
    private String model;
    private String release;
    private int platform;

    static {
        BaseProtoMessage.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    public DeviceInfo() {
        model = "";
        release = "";
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSdkInt(DeviceInfo instance, int sdkInt) {
        int prev = instance.bitField0;
        instance.bitField0 = prev | 8;
        instance.sdkInt = sdkInt;
    }

    public static void setModel(DeviceInfo instance) {
        String value = Build.MODEL;
        // getClass throws NullPointerException if Build.MODEL is null, before any field changes.
        value.getClass();
        int prev = instance.bitField0;
        instance.bitField0 = prev | 4;
        instance.model = value;
    }

    public static void setRelease(DeviceInfo instance) {
        String value = Build.VERSION.RELEASE;
        value.getClass();
        int prev = instance.bitField0;
        instance.bitField0 = prev | 2;
        instance.release = value;
    }

    public static void setPlatform(DeviceInfo instance) {
        // The platform code is always 1, and callers cannot choose it.
        instance.platform = 1;
        int prev = instance.bitField0;
        instance.bitField0 = prev | 1;
    }


    @Override
    public final Object dynamicMethod(int op) {
        // Requests are numbered from 1, so op 4 reaches case 3 and yields a new DeviceInfo. Op 2
        // and anything outside 1 to 6 reach throw null, which raises NullPointerException.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "", "", "", "" }
                );
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // unsupported operation
                throw null;
        }
    }
}
