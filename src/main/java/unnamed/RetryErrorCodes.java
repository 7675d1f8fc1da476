/*
 * A fixed set of four integer codes, built once from an array.
 */
package unnamed;

import java.util.Set;

public abstract class RetryErrorCodes {
    public static final Set RETRYABLE_CODES = ArrayUtils.toSet(new Integer[]{
            1003,
            7001,
            1000,
            1004}
    );
}
