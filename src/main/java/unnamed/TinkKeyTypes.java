/*
 * Builds static constants that describe the RSA SSA PKCS1 private and public key types: converter
 * entries, key manager specs with their type URLs, a RAW output prefix and key version 2.
 */
package unnamed;

public abstract class TinkKeyTypes {
    public static final TypeConverterEntry privateKeyManager;

    public static final TypeConverterEntry publicKeyManager;

    public static final KeyManagerSpec privateKeyFormat;

    public static final PublicKeyManagerSpec publicKeyFormat;

    public static final OutputPrefixType outputPrefixType;

    public static final byte keyVersion;

    static {
        privateKeyManager = new TypeConverterEntry(ResolvedLayout.class, RsaSsaPkcs1PrivateKey.class, KeyTypes.PRIVATE);
        publicKeyManager = new TypeConverterEntry(RsaSsaPkcs1PublicKeyFormat.class, RsaSsaPkcs1PublicKey.class, MeasurementEvent.PUBLIC);
        // Reading the static field initializes the proto class before it is loaded by class
        int privateKeyMarker = RsaSsaPkcs1PrivateKeyProto.initMarker;
        // Each proto class is touched and ensured loaded before the spec that names its key class
        // is created.
        ProtoClasses.ensureLoaded(RsaSsaPkcs1PrivateKeyProto.class);
        privateKeyFormat = new KeyManagerSpec(4, RsaSsaPkcs1PrivateKey.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
        int publicKeyMarker = RsaSsaPkcs1PublicKeyProto.initMarker;
        ProtoClasses.ensureLoaded(RsaSsaPkcs1PublicKeyProto.class);
        publicKeyFormat = new PublicKeyManagerSpec(5, RsaSsaPkcs1PublicKey.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey");
        outputPrefixType = OutputPrefixType.RAW;
        // Narrowed to byte, so this stays within -128..127.
        keyVersion = (byte) 2;
    }
}
