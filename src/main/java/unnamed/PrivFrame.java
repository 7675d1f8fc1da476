/*
 * Frame with the fixed id "PRIV" that carries an owner string and a raw byte payload, and is
 * compared by content.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends Frame {
    public final String owner;
    public final byte[] data;

    public PrivFrame(String str, byte[] bArr) {
        super("PRIV");
        this.owner = str;
        this.data = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // An exact class match is required, the payload is compared element by element, and
            // owner must be non-null.
            if (obj != null && PrivFrame.class == obj.getClass()) {
                PrivFrame privFrame = (PrivFrame) obj;
                return this.owner.equals(privFrame.owner) && Arrays.equals(this.data, privFrame.data);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data) + ((this.owner.hashCode() + 527) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.owner;
        // Only the id and owner are printed; the capacity adds 8 for ": owner=", so "PRIV:
        // owner=x" needs 4 + 8 + 1 = 13.
        return StringTemplate.appendAll(new StringBuilder(str2.length() + (str.length() + 8)), str, ": owner=", str2);
    }
}
