/*
 * Holds static descriptors for Ed25519 signature keys, all built once when the class loads. They
 * are converters between serialization and key classes, plus private and public key managers tied
 * to their type URLs. Each proto class is registered before the manager that names its type URL is
 * created.
 */
package unnamed;

public abstract class SignatureKeyTypes {
    public static final TypeConverterEntry PRIVATE_KEY_CONVERTER;
    public static final TypeConverterEntry PUBLIC_KEY_CONVERTER;
    public static final PrivateKeyManager PRIVATE_KEY_FORMAT;
    public static final PublicKeyManager PUBLIC_KEY_FORMAT;
    public static final Sentinels SENTINEL;
    public static final Markers MARKER;

    static {
        PRIVATE_KEY_CONVERTER = new TypeConverterEntry(PrivateKeySerialization.class, SignaturePrivateKey.class, MeasurementEvent.INSTANCE);
        PUBLIC_KEY_CONVERTER = new TypeConverterEntry(PublicKeySerialization.class, SignaturePublicKey.class, PublicKeyParser.INSTANCE);
        int privateKeyId = PrivateKeyProto.ID;
        ProtoMessageBase.ensureRegistered(PrivateKeyProto.class);
        PRIVATE_KEY_FORMAT = new PrivateKeyManager(4, SignaturePrivateKey.class, "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        int publicKeyId = PublicKeyProto.ID;
        ProtoMessageBase.ensureRegistered(PublicKeyProto.class);
        PUBLIC_KEY_FORMAT = new PublicKeyManager(5, SignaturePublicKey.class, "type.googleapis.com/google.crypto.tink.Ed25519PublicKey");
        SENTINEL = Sentinels.SIXTH;
        MARKER = Markers.DEFAULT;
    }
}
