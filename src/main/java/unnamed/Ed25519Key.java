/*
 * Pairs key parameters with keyset key data once the two are shown to match. create checks that
 * the key bytes in keyData are exactly 32 bytes long. It then derives a public key from them
 * through VideoEditorUtilsKt.clampedHash and derivePublicKey, and compares it with
 * params.publicKeyBytes. A wrong length throws GeneralSecurityException, while a mismatch goes to
 * Logger3.fail and null is returned. getKeyManager returns the parameters object itself.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class Ed25519Key extends KeyManagerBase {
    public final KeyFormat params;
    public final KeysetKey keyData;

    public Ed25519Key(KeyFormat params, KeysetKey keyData2) {
        this.params = params;
        this.keyData = keyData2;
    }

    public static Ed25519Key create(KeyFormat params, KeysetKey keyData) throws GeneralSecurityException {
        Ed25519PublicKeyParams ed25519PublicKeyParams = (Ed25519PublicKeyParams) keyData.keyValue;
        if (ed25519PublicKeyParams.bytes.length != 32) {
            int length = ed25519PublicKeyParams.bytes.length;
            throw new GeneralSecurityException(HashUtils.buildMessage(length, "Ed25519 key must be constructed with key of length 32 bytes, not ", new StringBuilder(String.valueOf(length).length() + 65)));
        } else if (Arrays.equals(params.publicKeyBytes.toByteArray(), VideoEditorUtilsKt.derivePublicKey(VideoEditorUtilsKt.clampedHash(ed25519PublicKeyParams.toByteArray())))) {
            return new Ed25519Key(params, keyData);
        } else {
            Logger3.fail("Ed25519 keys mismatch");
            return null;
        }
    }

    @Override
    public final KeyPrimitive getKeyPrimitive() {
        return this.params.keyPrimitive;
    }

    @Override
    public final KeyManager getKeyManager() {
        return this.params;
    }
}
