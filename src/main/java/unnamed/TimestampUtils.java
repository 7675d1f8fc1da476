/*
 * Helpers that convert seconds counted from the 1904 epoch into a Date, and that join several long
 * arrays into one.
 */
package unnamed;

import java.util.Date;

public abstract class TimestampUtils {

    public static Date fromMacTimestamp(final long macTimeSeconds) {
        // The offset is added first and the sum is then scaled to milliseconds. For example,
        // 2082844800 seconds maps to Date(0); inputs beyond about 9.2e15 seconds overflow the
        // multiplication.
        return new Date((macTimeSeconds + MAC_TIME_TO_UNIX_EPOCH_SECONDS) * 1000L);
    }

    public static long[] concatLongArrays(final long[]... arrays) {
        long total = 0L;
        int index = 0;

        // The first pass sums lengths in a long, so a total above Integer.MAX_VALUE can be
        // detected instead of wrapping; a null inner array throws NullPointerException here.
        for (int count = arrays.length; index < count; ++index) {
            long[] a = arrays[index];
            total += (long) a.length;
        }

        int size = (int) total;
        // checkFitsInt is told whether the cast kept the value; lengths summing to 2^31 cast to a
        // negative int and fail that test.
        SqlPlaceholders.checkFitsInt(total, "the total number of elements (%s) in the arrays must fit in an int", total == size);
        final long[] result = new long[size];
        int offset = 0;
        int i = 0;

        // The second pass copies each array at a running offset, which preserves input order;
        // empty varargs give an empty array.
        for (int count = arrays.length; i < count; ++i) {
            long[] a = arrays[i];
            int actualLen = a.length;
            System.arraycopy(a, 0, result, offset, actualLen);
            offset += actualLen;
        }

        return result;
    }

    /**
     * Offset in seconds between the MAC epoch (00:00:00 Jan 1 1904) and the unix epoch
     * (00:00:00 Jan 1 1970), added to MAC-based timestamps to convert them.
     */
    private static final long MAC_TIME_TO_UNIX_EPOCH_SECONDS = -2082844800L;
}
