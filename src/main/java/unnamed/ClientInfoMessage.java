/*
 * Defines a message type whose single default instance is built in a static block and registered
 * with DelegateHost. dynamicMethod answers requests by ordinal, returning a field schema, a fresh
 * instance or a builder tied to the default instance. Fields start as empty strings, zero, false
 * or null, except osType, which starts at 1.
 */
package unnamed;

public final class ClientInfoMessage extends DelegateHost {

    private static final ClientInfoMessage DEFAULT_INSTANCE;

    static {
        ClientInfoMessage clientInfoMessage = new ClientInfoMessage();
        DEFAULT_INSTANCE = clientInfoMessage;
        DelegateHost.registerDefaultInstance(ClientInfoMessage.class, clientInfoMessage);
    }

    private int bitField0;
    private String packageName = "";
    private String appId = "";
    private int appVersion;
    private int osType = 1;
    private String locale = "";
    private String buildId = "";
    private DeviceInfoMessage deviceInfo;
    private int sessionId;
    private int platform;
    private boolean hasConsent;
    private boolean isTest;
    private StringValueMessage consentInfo;

    @Override
    public final Object dynamicMethod(int i, DelegateHost other) {
        // Any StringTemplate.ordinal result other than 2, 3 or 4 yields null.
        switch (StringTemplate.ordinal(i)) {
            case 2:
                Object[] objects = {"", "", "", "", EnumVerifiers.TYPE, "", EnumVerifiers.STATUS, "", "", "", "", "", EnumVerifiers.MODE, "",
                        "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClientInfoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
