/*
 * Holds a raw byte array and a list as one value, with equality and hashing based on the array's
 * contents rather than its identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BlobPair extends BlobPairBase {

    public final byte[] clearBlob;

    public final ArrayList encryptedBlob;

    public BlobPair(byte[] clearBlob, ArrayList encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BlobPairBase) {
            BlobPairBase that = (BlobPairBase) o;
            // Arrays.equals compares element by element, so two distinct arrays holding the same
            // bytes are equal, and two null arrays are equal.
            return Arrays.equals(this.clearBlob, ((BlobPair) that).clearBlob)
                    && (this.encryptedBlob == null
                            ? ((BlobPair) that).encryptedBlob == null
                            : this.encryptedBlob.equals(((BlobPair) that).encryptedBlob));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash.
        // Content-based hashes keep this consistent with equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.clearBlob);
        h$ *= 1000003;
        h$ ^=
                (encryptedBlob == null ? 0 : encryptedBlob.hashCode());
        return h$;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the bytes as a bracketed list instead of the array's identity.
        return "ExperimentIds{"
                + "clearBlob=" + Arrays.toString(clearBlob)
                + ", encryptedBlob=" + encryptedBlob
                + "}";
    }

}
