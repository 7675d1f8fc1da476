/*
 * Holds the serializer and parser registrations for AES-GCM parameters and keys, and converts
 * AES-GCM variants to and from output prefix kinds.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmSerialization {
    public static final ParametersSerializerEntry keyParamsSerializer;
    public static final ParametersParserEntry keySerializer;
    public static final KeySerializerEntry paramsSerializer;
    public static final KeyParserEntry keyParser;

    static {
        // keyParamsSerializer serializes AesGcmParams, keySerializer parses parameters,
        // paramsSerializer serializes AesGcmKeyData, and keyParser parses keys; both parsers are
        // bound to the same type URL.
        keyParamsSerializer = new ParametersSerializerEntry(AesGcmParams.class, ParamsConverters.SERIALIZE_PARAMS);
        keySerializer = new ParametersParserEntry("type.googleapis.com/google.crypto.tink.AesGcmKey", ParamsConverters.PARSE_PARAMS);
        paramsSerializer = new KeySerializerEntry(AesGcmKeyData.class, KeySerializers.INSTANCE);
        keyParser = new KeyParserEntry("type.googleapis.com/google.crypto.tink.AesGcmKey", KeyParsers.INSTANCE);
    }

    public static OutputPrefixKind toProtoOutputPrefix(AesGcmVariant variant) throws GeneralSecurityException {
        // TINK maps to TINK, CRUNCHY to CRUNCHY and NO_PREFIX to RAW; any other variant, null
        // included, throws with the variant in the message.
        if (variant != AesGcmVariant.TINK) {
            if (variant != AesGcmVariant.CRUNCHY) {
                if (variant != AesGcmVariant.NO_PREFIX) {
                    throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
                }
                return OutputPrefixKind.RAW;
            }
            return OutputPrefixKind.CRUNCHY;
        }
        return OutputPrefixKind.TINK;
    }

    public static AesGcmVariant fromProtoOutputPrefix(OutputPrefixKind prefixKind) throws GeneralSecurityException {
        if (prefixKind == OutputPrefixKind.TINK) {
            return AesGcmVariant.TINK;
        }
        // CRUNCHY and LEGACY both parse to CRUNCHY, so LEGACY does not survive a round trip and
        // serializes back as CRUNCHY. RAW becomes NO_PREFIX, and anything else throws.
        if (prefixKind != OutputPrefixKind.CRUNCHY && prefixKind != OutputPrefixKind.LEGACY) {
            if (prefixKind != OutputPrefixKind.RAW) {
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefixKind.label));
            }
            return AesGcmVariant.NO_PREFIX;
        }
        return AesGcmVariant.CRUNCHY;
    }
}
