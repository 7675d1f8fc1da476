/*
 * Holds a digest algorithm name and returns that name unchanged from toString, with three shared
 * constants.
 */
package unnamed;

public final class DigestAlgorithm {
    public static final DigestAlgorithm SHA_256;
    public static final DigestAlgorithm SHA_384;
    public static final DigestAlgorithm SHA_512;
    public final String algorithm;


    static {
        // The names are written without a hyphen, so toString gives SHA256, not SHA-256.
        SHA_256 = new DigestAlgorithm("SHA256");
        SHA_384 = new DigestAlgorithm("SHA384");
        SHA_512 = new DigestAlgorithm("SHA512");
    }

    public DigestAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public final String toString() {
        return algorithm;
    }
}
