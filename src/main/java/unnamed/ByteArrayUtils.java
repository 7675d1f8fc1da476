/*
 * Provides two static checks: whether a byte array begins with a given prefix, and whether an
 * entry group holds any enabled entry of type MARKED.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.List;

public abstract class ByteArrayUtils {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static boolean bytesStartWith(byte[] prefix, byte[] data) {
        // Shorter data can never match; an empty prefix matches any array.
        if (data.length < prefix.length) return false;
        for (int i = 0; i < prefix.length;i++) {
            if (data[i] != prefix[i])
                return false;
        }
        return true;
    }

    public static boolean hasFlaggedChild(EntryGroup group) {
        for (int i = 0; i < ((List)group.items).size();i++) {
            ListEntry entry = group.entryAt(i);
            if (entry.enabled && entry.type == EntryType.MARKED)
                return true;
        }
        return false;
    }
}
