/*
 * Function that casts its argument to a byte array and writes it through the stored PayloadWriter
 * with a new WriteCallback built from 9, then returns null.
 */
package unnamed;

public final class ByteWriteFunction implements ObjectFunction {
    public final byte mode;
    public final PayloadWriter writer;

    public ByteWriteFunction(PayloadWriter payloadWriter, byte b) {
        this.mode = b;
        this.writer = payloadWriter;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.mode;
        PayloadWriter payloadWriter = this.writer;
        byte[] data = (byte[]) obj;
        // Mode 0 passes false as the final write flag, and every other mode passes true.
        switch (b) {
            case 0:
                payloadWriter.write(new WriteCallback((byte) 9), data, false);
                return null;
            default:
                payloadWriter.write(new WriteCallback((byte) 9), data, true);
                return null;
        }
    }
}
