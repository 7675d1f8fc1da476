/*
 * Holds a level number, an optional PolicyParams and six byte blocks as a ContextSource message.
 * One shared DEFAULT_INSTANCE is registered with the base class when the class loads. Parsing and
 * builder creation both hand that instance to the base class as the prototype. The base class
 * calls back into dynamicMethod to get a fresh instance, a builder or the field layout. Setters
 * change the instance in place, and only setInfo records presence in bitField.
 */
package unnamed;

import java.util.Objects;

public final class AccessPolicyMessage extends ContextSource {
    public static final int DEFAULT_TAG = 0;
    /**
     * Shared prototype used by parseFrom, newBuilder and every builder created in dynamicMethod;
     * created and registered in the static block before any of those can run.
     */
    private static final AccessPolicyMessage DEFAULT_INSTANCE;
    /**
     * Presence bits; bit 1 is set by setInfo and is never cleared by the code shown.
     */
    private int bitField;
    private int level;
    private ByteBlock fifthBytes;
    private ByteBlock firstBytes;
    private ByteBlock fourthBytes;
    private ByteBlock secondBytes;
    private ByteBlock sixthBytes;
    private ByteBlock thirdBytes;
    /**
     * Stays null until setInfo is called; readers go through getInfo, which never returns null.
     */
    private PolicyParams info;

    static {
        DEFAULT_INSTANCE = new AccessPolicyMessage();
        ContextSource.registerDefaultInstance(AccessPolicyMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts every byte field at ByteBlock.EMPTY, so the getters return EMPTY rather than null on
     * a fresh or default instance.
     */
    public AccessPolicyMessage() {
        this.firstBytes = ByteBlock.EMPTY;
        this.secondBytes = ByteBlock.EMPTY;
        this.thirdBytes = ByteBlock.EMPTY;
        this.fourthBytes = ByteBlock.EMPTY;
        this.fifthBytes = ByteBlock.EMPTY;
        this.sixthBytes = ByteBlock.EMPTY;
    }

    /**
     * Delegates decoding to the base class, which uses DEFAULT_INSTANCE as the template, and casts
     * the result back to this type.
     */
    public static AccessPolicyMessage parseFrom(ByteBlock data, ExtensionLookup extensions) {
        return (AccessPolicyMessage)ContextSource.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static AccessPolicyMessageBuilder newBuilder() {
        return (AccessPolicyMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * A null info is replaced by PolicyParams' default instance, so callers need no null check.
     */
    public final PolicyParams getInfo() {
        PolicyParams info = this.info;
        return info == null ? PolicyParams.getDefaultInstance() : info;
    }

    public final ByteBlock getFirstBytes() {
        return this.firstBytes;
    }

    public final ByteBlock getSecondBytes() {
        return this.secondBytes;
    }

    public final ByteBlock getThirdBytes() {
        return this.thirdBytes;
    }

    public final ByteBlock getFourthBytes() {
        return this.fourthBytes;
    }

    public final ByteBlock getFifthBytes() {
        return this.fifthBytes;
    }

    public final ByteBlock getSixthBytes() {
        return this.sixthBytes;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * Stores info as given and marks it present; passing null still sets the bit, while getInfo
     * then reports the default.
     */
    public final void setInfo(PolicyParams info) {
        this.info = info;
        this.bitField |= 1;
    }

    /**
     * Rejects null with a NullPointerException, which keeps the non-null invariant set up by the
     * constructor; the other five byte setters follow the same rule.
     */
    public final void setFirstBytes(LiteralByteBlock bytes) {
        Objects.requireNonNull(bytes);
        this.firstBytes = bytes;
    }

    public final void setSecondBytes(LiteralByteBlock bytes) {
        Objects.requireNonNull(bytes);
        this.secondBytes = bytes;
    }

    public final void setThirdBytes(LiteralByteBlock bytes) {
        Objects.requireNonNull(bytes);
        this.thirdBytes = bytes;
    }

    public final void setFourthBytes(LiteralByteBlock bytes) {
        Objects.requireNonNull(bytes);
        this.fourthBytes = bytes;
    }

    public final void setFifthBytes(LiteralByteBlock bytes) {
        Objects.requireNonNull(bytes);
        this.fifthBytes = bytes;
    }

    public final void setSixthBytes(LiteralByteBlock bytes) {
        Objects.requireNonNull(bytes);
        this.sixthBytes = bytes;
    }

    @Override
    public final Object dynamicMethod(int method, ContextSource prototype) {
        // Step 2 returns the field layout, step 3 a new empty message, step 4 a builder bound to
        // DEFAULT_INSTANCE; any other step yields null.
        int step = EnumIterables.methodOf(method);
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    return null;
                }
                return new AccessPolicyMessageBuilder(DEFAULT_INSTANCE);
            }
            return new AccessPolicyMessage();
        }
        // Nine field descriptors, passed with the layout string to MessageLayout together with the
        // default instance.
        Object[] fields = {"", "", "", "", "", "", "", "", ""};
        AccessPolicyMessage defaultInstance = DEFAULT_INSTANCE;
        return new MessageLayout(defaultInstance,
                "",
                fields);
    }

    public final int getLevel() {
        return this.level;
    }
}
