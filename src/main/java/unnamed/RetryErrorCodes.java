/*
 * A fixed set of four integer codes, built once from an array.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class RetryErrorCodes {
    public static final Set RETRYABLE_CODES = ArraysKt.toSet(new Integer[]{
            1003,
            7001,
            1000,
            1004}
    );
}
