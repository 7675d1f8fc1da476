/*
 * Returns size bytes from a thread-local SecureRandom; a negative size throws
 * NegativeArraySizeException.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final SharedThreadLocal secureRandomHolder = new SharedThreadLocal((byte) 9);

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        ((SecureRandom) secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
