/*
 * Holds four static objects built from the AES-GCM key type URL, class literals and constants, and
 * converts between the dc9 variant values and the ab9 output prefix values in both directions.
 * Each converter throws GeneralSecurityException for any value it does not handle.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmProtoSerialization {
  public static final qf9 aesGcmKeySerializer = new qf9(ec9.class, zc9.E);
  public static final of9 aesGcmKeyManager = new of9("type.googleapis.com/google.crypto.tink.AesGcmKey", ed9.D);
  public static final ye9 aesGcmKeyParser = new ye9(bc9.class, kd9.D);
  public static final we9 aesGcmKeyTemplateSerializer = new we9("type.googleapis.com/google.crypto.tink.AesGcmKey", yc9.E);

  public static ab9 toProtoOutputPrefixType(dc9 variant) throws GeneralSecurityException {
    if (variant == dc9.C) {
      return ab9.d;
    }
    if (variant == dc9.D) {
      return ab9.g;
    }
    if (variant == dc9.E) {
      return ab9.f;
    }
    throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
  }

  /**
   * Inverse of the method above, but it also accepts e.
   */
  public static dc9 fromProtoOutputPrefixType(ab9 variant) throws GeneralSecurityException {
    if (variant == ab9.d) {
      return dc9.C;
    }
    if (variant == ab9.g) {
      return dc9.D;
    }
    // Both g and e parse to D, so e parsed and then serialized comes back as g.
    if (variant == ab9.e) {
      return dc9.D;
    }
    if (variant == ab9.f) {
      return dc9.E;
    }
    throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(variant.b));
  }
}
