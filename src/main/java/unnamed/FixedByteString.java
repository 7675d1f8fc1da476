/*
 * Byte string fixed at 47 bytes; byteAt checks the index and uncheckedByteAt does not.
 */
package unnamed;

public final class FixedByteString extends ByteArrayString {
    @Override
    public final byte byteAt(int i) {
        // (46 - i) | i is negative exactly when i < 0 or i > 46. With i = 47, -1 | 47 is -1 and
        // throws; with i = 5, 41 | 5 is 45 and passes.
        int i2 = (47 - (i + 1)) | i;
        if (i2 < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(KeyBuilder.join(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(HashUtils.join(i, "Index > length: ", ", 47"));
        }
        return this.bytes[i];
    }

    @Override
    public final byte uncheckedByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final int size() {
        return 47;
    }

    public FixedByteString(byte[] bArr) {
        super(bArr);
    }
}
