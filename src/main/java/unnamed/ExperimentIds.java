/*
 * Value object pairing a byte array with a list. Equality and hashing use the array's contents and
 * the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ExperimentIds extends h32 {
    public final byte[] clearBlob;
    public final ArrayList encryptedBlob;

    public ExperimentIds(byte[] clearBlob, ArrayList encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof h32) {
            h32 ids = (h32) other;
            ExperimentIds that = (ExperimentIds) ids;
            // Arrays.equals compares contents, so two distinct arrays holding the same bytes
            // match, and a null array matches only null.
            if (Arrays.equals(this.clearBlob, that.clearBlob)) {
                ArrayList encrypted = this.encryptedBlob;
                // A null list equals only another null list.
                if (encrypted == null ? that.encryptedBlob == null : encrypted.equals(that.encryptedBlob)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array's content hash is xored with 1000003 and multiplied by 1000003, then xored
        // with the list hash, or with 0 when the list is null.
        int hash = (Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003;
        ArrayList encrypted = this.encryptedBlob;
        return hash ^ (encrypted == null ? 0 : encrypted.hashCode());
    }

    @Override
    public final String toString() {
        String str = "ExperimentIds{clearBlob=";
        // Prints the bytes element by element, such as [1, 2], instead of the array's identity.
        String str2 = Arrays.toString(this.clearBlob);
        str = str + str2 + ", encryptedBlob=" + encryptedBlob + "}";
        return str;
    }
}
