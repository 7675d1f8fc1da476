/*
 * Hash function marker of which all instances count as equal. Its text form is the fixed string
 * Hashing.murmur3_128(0).
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3HashFunction extends LayoutUtils2 implements Serializable {

    public static final int SEED;

    static {
        SEED = 0;
        // Reading the field makes sure HashSeeds is initialized.
        int i = HashSeeds.seed;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Murmur3HashFunction;
    }

    @Override
    public int hashCode() {
        // The hash is taken from the class, which matches equals treating every instance as equal.
        return Murmur3HashFunction.class.hashCode();
    }

    @Override
    public String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
