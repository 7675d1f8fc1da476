/*
 * AES in CBC mode with PKCS5 padding over one lazily created, shared Cipher. encrypt returns
 * Base64 without line breaks of the IV followed by the ciphertext. decrypt takes the first 16
 * decoded bytes as the IV. Both hold cipherLock across init and doFinal, because the shared cipher
 * keeps state between those calls. Checked crypto failures are rethrown as CryptoException.
 */
package unnamed;

import android.util.Base64;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Guards each init, doFinal and getIV sequence on the shared cipher; other users of getCipher
     * must hold it too.
     */
    public static final Object cipherLock = new Object();
    /**
     * Guards only the lazy creation in getCipher.
     */
    public static final Object cipherInitLock = new Object();
    public static Cipher cachedCipher = null;

    public static String encrypt(byte[] key, byte[] messageBytes) throws CryptoException {
        int keyLength = key.length; // fails fast on a null key
        String encoded4 = null;
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            final byte[] encryptedBytes;
            final byte[] ivBytes;
            synchronized (cipherLock) {
                // The cipher picks a random IV on each init
                getCipher().init(1, (Key) secretKeySpec, (SecureRandom) null);

                encryptedBytes = getCipher().doFinal(messageBytes);
                // Read inside the lock so the IV belongs to this doFinal.
                ivBytes = getCipher().getIV();
            }

            // Output layout: IV followed by the ciphertext
            final int encryptedLength = encryptedBytes.length + ivBytes.length;
            final ByteBuffer buf = ByteBuffer.allocate(encryptedLength);
            buf.put(ivBytes).put(encryptedBytes);
            ((Buffer) buf).flip();
            final byte[] base64Array = new byte[encryptedLength];
            buf.get(base64Array);

            // Flag 2 is NO_WRAP, so the result has no line breaks.
            final String base64String = Base64.encodeToString(base64Array, 2);
            encoded4 = base64String;
            return encoded4;
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        } catch (InvalidKeyException e) {
            throw new CryptoException(e);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException(e);
        } catch (NoSuchPaddingException e) {
            throw new CryptoException(e);
        } catch (BadPaddingException e) {
            throw new CryptoException(e);
        }
    }

    public static byte[] decrypt(String encrypted, byte[] key) throws CryptoException {
        int keyLength = key.length; // fails fast on a null key
        try {
            final byte[] tempKey = Base64.decode(encrypted, 2);

            // An empty result from non-empty input counts as undecodable; the exception is caught
            // below and rethrown as CryptoException.
            if ((tempKey.length == 0) && (encrypted.length() > 0)) {
                throw new IllegalArgumentException("Unable to decode " + encrypted);
            }
            // At least one byte beyond the 16-byte IV is required; an empty string also fails
            // here.
            if (tempKey.length <= 16) {
                throw new CryptoException();
            }

            final ByteBuffer buf = ByteBuffer.allocate(tempKey.length);
            buf.put(tempKey);
            ((Buffer) buf).flip();

            final byte[] ivBytes = new byte[16];
            final byte[] encryptedBytes = new byte[tempKey.length - 16];

            buf.get(ivBytes);
            buf.get(encryptedBytes);

            final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            synchronized (cipherLock) {
                // Mode 2 is Cipher.DECRYPT_MODE; a wrong key or altered data usually fails the
                // padding check with BadPaddingException.
                getCipher().init(2, secretKeySpec, new IvParameterSpec(ivBytes));
                return getCipher().doFinal(encryptedBytes);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        } catch (InvalidKeyException e) {
            throw new CryptoException(e);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException(e);
        } catch (NoSuchPaddingException e) {
            throw new CryptoException(e);
        } catch (BadPaddingException e) {
            throw new CryptoException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new CryptoException(e);
        } catch (IllegalArgumentException e) {
            throw new CryptoException(e);
        }
    }

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher;
        synchronized (cipherInitLock) {
            if (cachedCipher == null) {
                // Created once and reused by every later call.
                cachedCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }

            cipher = cachedCipher;
        }
        return cipher;
    }
}
