/*
 * Turns a password into a 128-bit AES key by seeding a SHA1PRNG generator with the password bytes
 * and letting KeyGenerator draw the key. It then encrypts with the provider's default "AES"
 * transformation and carries the ciphertext as uppercase hex. Decryption relies on getRawKey
 * giving the same key bytes for the same password. String-to-byte conversions use the platform
 * default charset, so both sides must share it.
 */
package com.normedex.sdk.utils;

import android.os.Build;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unused")
public class AESEncryptor {
    private final static String HEX = "0123456789ABCDEF";
    private final static int JELLY_BEAN_4_2 = 17;

    public static String encrypt(String key, String data) throws Exception {
        byte[] rawK = getRawKey(key.getBytes());
        byte[] result = encrypt(rawK, data.getBytes());
        return toHex(result);
    }

    public static String decrypt(String password, String clear) throws Exception {
        // A null or empty password or ciphertext returns null instead of throwing; encrypt has no
        // such guard.
        if (password == null || "".equals(password) || clear == null || "".equals(clear)) return null;
        byte[] rawKey = getRawKey(password.getBytes());
        byte[] enc = toByte(clear);
        byte[] result = decrypt(rawKey, enc);
        return new String(result);
    }

    private static byte[] getRawKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr;
        // From API level 17 the generator is requested from the "Crypto" provider by name; below
        // that the default provider is used.
        if (Build.VERSION.SDK_INT >= JELLY_BEAN_4_2) {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        if (raw == null || clear == null) return null;
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }

    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    public static byte[] toByte(String hexString) {
        if (hexString == null || "".equals(hexString)) return null;
        // Two hex characters make one byte, and an odd trailing character is dropped. For example,
        // "4A1" gives the single byte 0x4A.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public static String toHex(byte[] buf) {
        if (buf == null) return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // High nibble first, then low nibble, each masked to 0-15 so negative bytes index the
        // table correctly: (byte)0xAF gives "AF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
