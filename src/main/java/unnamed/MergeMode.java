/*
 * Three constant strategies for joining two strings. REPLACE returns the second, and PREFER_FIRST
 * returns the first unless it is null. MERGE strips edge commas from both and joins any non-empty
 * results with one comma.
 */
package unnamed;

import android.text.TextUtils;

public final class MergeMode {
    public static final MergeMode REPLACE = new MergeMode((byte) 0);
    public static final MergeMode PREFER_FIRST = new MergeMode((byte) 1);
    public static final MergeMode MERGE = new MergeMode((byte) 2);
    public final byte mode;

    public MergeMode(byte b) {
        this.mode = b;
    }

    /**
     * Strips leading and trailing commas; the same string is returned when there is nothing to
     * strip, and null or empty input passes through.
     */
    public static final String trimCommas(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        int i2 = 0;
        while (i2 < str.length() && str.charAt(i2) == ',') {
            i2++;
        }
        while (length > 0 && str.charAt(length - 1) == ',') {
            length--;
        }
        // An all-comma string such as ",," ends with i2=2 and length=0, so it becomes null rather
        // than an empty string.
        if (length < i2) {
            return null;
        }
        if (i2 == 0) {
            if (length == str.length()) {
                return str;
            }
        }
        return str.substring(i2, length);
    }

    public final String combine(String a, String b) {
        switch (this.mode) {
            case 0:
                return b;
            case 1:
                return a == null ? b : a;
            default:
                String first = MergeMode.trimCommas(a);
                String second = MergeMode.trimCommas(b);
                // A first value that is null, empty or all commas yields the second as-is. For
                // example, combine(",a", "b,") trims to "a" and "b" and returns "a,b".
                if (TextUtils.isEmpty(first)) {
                    return second;
                }
                if (TextUtils.isEmpty(second)) {
                    return first;
                }
                return StringTemplate.concat(new StringBuilder(String.valueOf(first).length() + 1 + String.valueOf(second).length()), first, ",", second);
        }
    }
}
