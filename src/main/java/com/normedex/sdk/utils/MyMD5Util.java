/*
 * Computes MD5 digests and renders them as hexadecimal text in three styles: lowercase hex with no
 * separators for a string, uppercase colon-separated hex for a string, and uppercase hex with an
 * optional separator for a byte array. String input is encoded as UTF-8, and null becomes the
 * empty string before hashing. Each digest byte is masked to 0..255 and left-padded to two hex
 * digits. If the algorithm or encoding is unavailable, the methods print the stack trace and
 * return null.
 */
package com.normedex.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyMD5Util {

    /**
     * 获取字符串的md5摘要（小写十六进制）
     */
    public static String getMD5ByString(String value) {
        MessageDigest md5;
        try {
            if (value == null) {
                value = "";
            }
            md5 = MessageDigest.getInstance("MD5");
            byte[] bt = md5.digest(value.getBytes("UTF-8"));
            StringBuilder result = new StringBuilder(bt.length * 2);
            for (byte aBt : bt) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" rather than "ffffffff".
                int bite = aBt & 0xff;
                // Values below 16 give a single hex digit (0x0a gives "a"), so a "0" is prepended
                // to keep each byte at two characters and the whole digest at 32.
                if (bite < 0x10) {
                    result.append("0");
                }
                result.append(Integer.toHexString(bite));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after one of the two exceptions above has been caught.
        return null;
    }

    /**
     * 获取string类型的md5摘要信息
     *
     * @param msg 需要签名的字符串
     */
    public static String getMD5Zw(String msg) {
        byte[] md5bt = null;
        MessageDigest md5;
        try {
            if (msg == null) {
                msg = "";
            }
            md5 = MessageDigest.getInstance("MD5");
            md5bt = md5.digest(msg.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuffer buf = new StringBuffer();
        int length = md5bt.length;
        for (int i = 0; i < length; i++) {
            int x = md5bt[i] & 0xFF;
            if (x < 0x10) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(x));
            // The colon goes only between bytes, never after the last one, so the 16 digest bytes
            // give 32 hex digits plus 15 colons, which is 47 characters.
            if (i != length - 1) {
                buf.append(":");
            }
        }
        // Uppercasing is done once at the end, so the hex letters come out as A-F.
        return buf.toString().toUpperCase();
    }

    /**
     * 获取字节数组的md5，字节间不加分隔符
     */
    public static String getMD5Zw(byte[] bs) {
        // A null separator gives 32 uppercase hex digits with nothing between them.
        return getMD5Zw(bs, null);
    }

    /**
     * 获取字节数组的md5，字节间依次夹分隔符sign，首位不夹
     */
    public static String getMD5Zw(byte[] bs, String sign) {
        // A null or empty array returns this fixed message instead of a digest, unlike the string
        // overloads, which hash the empty string.
        if (bs == null || bs.length < 1) {
            return "MD5Zw is null...";
        }
        byte[] md5bt = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5bt = md5.digest(bs);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        StringBuffer buf = new StringBuffer();
        int length = md5bt.length;
        for (int i = 0; i < length; i++) {
            int x = md5bt[i] & 0xFF;
            if (x < 0x10) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(x));
            if (i != length - 1) {
                // With a null sign nothing is inserted; with "-" the result has the same
                // 47-character shape as the colon form.
                if (sign != null) {
                    buf.append(sign);
                }
            }
        }
        return buf.toString().toUpperCase();
    }
}
