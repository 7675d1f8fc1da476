/*
 * Holds one static r5a instance, created once and shared by every caller.
 */
package unnamed;

public abstract class VerificationUtils {
    public static final r5a LOGGER = new r5a("PhoneskyVerificationUtils", (byte) 7);
}
