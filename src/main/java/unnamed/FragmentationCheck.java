/*
 * Holds a byte kind and a boolean flag behind three callback interfaces, with kind choosing what
 * onResult and toString do. Two constructors derive the flag by reading up to four payload bytes
 * of a frame bit by bit against a sequence header parser's settings, and throw when a setting is
 * one the reader does not handle. Another constructor registers a registrar on a given looper and
 * on the main looper. Four shared constants cover kinds 0 and 1 with each flag value.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.nio.ByteBuffer;

public final class FragmentationCheck implements ResultHandler, StatusCallback, ResultCallback3 {
    public final byte kind;
    public boolean flag;

    @Override
    public void onResult(Object p1) {
        // Kind 7 passes the flag to t and every other kind passes it to y; p1 must be a ResultSink
        // or the cast throws ClassCastException.
        switch (this.kind) {
            case 7: {
                ((ResultSink) p1).t(this.flag);
                return;
            }
            default: {
                ((ResultSink) p1).y(this.flag);
                return;
            }
        }
    }

    public void setFlag(boolean b) {
        if (this.flag == b) {
            return;
        }
        this.flag = b;
    }

    public FragmentationCheck(byte b, boolean b1) {
        super();
        this.kind = b;
        this.flag = b1;
    }

    // Reads up to four bytes of the frame payload and derives the flag from the header bits.
    public FragmentationCheck(SequenceHeaderParser sequenceHeaderParser, RawFrame frame) throws HeaderException {
        super();
        this.kind = 3;
        final ByteBuffer payload = frame.payload;
        MediaUiUtils.ensureCondition(frame.frameType == 6 || frame.frameType == 3);
        // A payload shorter than four bytes gives a shorter array, and the reader is told that
        // length.
        int remaining = Math.min(4, payload.remaining());
        final byte[] bytes = new byte[remaining];
        // Reading through a read-only view moves only the view's position, so frame.payload still
        // has all its bytes for later readers.
        payload.asReadOnlyBuffer().get(bytes);
        final BitReader reader = new BitReader(remaining, bytes);
        if (sequenceHeaderParser.useShortHeader) {
            throw new HeaderException();
        }
        // A set leading bit ends parsing with flag false, and no sequence setting other than
        // useShortHeader is checked.
        if (reader.readBit()) {
            this.flag = false;
            return;
        }
        final int frameKind = reader.readBits(2);
        final boolean shown = reader.readBit();
        if (sequenceHeaderParser.hasDecoderModel) {
            throw new HeaderException();
        }
        // A clear shown bit sets flag true without reading further.
        if (!shown) {
            this.flag = true;
            return;
        }
        // For frameKind 3 or 0 this is true without using a bit, and otherwise one bit is read, so
        // the bit position after this line depends on the kind.
        final boolean skipFlag = (frameKind == 3) || (frameKind == 0) || reader.readBit();
        reader.skipBit();
        if (!sequenceHeaderParser.isMultiplex) {
            throw new HeaderException();
        }
        if (reader.readBit()) {
            if (!sequenceHeaderParser.isProgressive) {
                throw new HeaderException();
            }
            reader.skipBit();
        }
        if (sequenceHeaderParser.isInterlaced) {
            throw new HeaderException();
        }
        if (frameKind != 3) {
            reader.skipBit();
        }
        reader.skipBits(sequenceHeaderParser.levelCount);
        // Since frameKind 3 already makes skipFlag true, these three bits are skipped only for
        // frameKind 1 when its read bit was clear.
        if ((frameKind != 2) && (frameKind != 0) && (!skipFlag)) {
            reader.skipBits(3);
        }
        // Kinds 3 and 0 give true without reading; kinds 1 and 2 read eight bits and give true
        // when any of them is set.
        this.flag = (frameKind == 3) || (frameKind == 0) || reader.readBits(8) != 0;
    }


    public FragmentationCheck(byte b) {
        super();
        this.kind = b;
    }

    /**
     * Runs the same parse as the constructor above with the second set of types; z stays false
     * when the leading bit is set, and is then stored as the flag.
     */
    public FragmentationCheck(SequenceHeaderParser2 sequenceHeaderParser, RawFrame2 frame) throws HeaderException2 {
        super();
        this.kind = 11;
        final ByteBuffer payload = frame.payload;
        boolean z = false;
        Checks.H(frame.frameType == 6 || frame.frameType == 3);
        int remaining = Math.min(4, payload.remaining());
        final byte[] bytes = new byte[remaining];
        payload.asReadOnlyBuffer().get(bytes);
        final BitReader2 reader = new BitReader2(remaining, bytes);
        if (sequenceHeaderParser.useShortHeader) {
            throw new HeaderException2();
        }
        if (!reader.readBit()) {
            final int frameKind = reader.readBits(2);
            final boolean shown = reader.readBit();
            if (sequenceHeaderParser.hasDecoderModel) {
                throw new HeaderException2();
            }
            if (shown) {
                final boolean skipFlag = (frameKind == 3) || (frameKind == 0) || reader.readBit();
                reader.skipBit();
                if (!sequenceHeaderParser.isMultiplex) {
                    throw new HeaderException2();
                }
                if (reader.readBit()) {
                    if (!sequenceHeaderParser.isProgressive) {
                        throw new HeaderException2();
                    }
                    reader.skipBit();
                }
                if (sequenceHeaderParser.isInterlaced) {
                    throw new HeaderException2();
                }
                if (frameKind != 3) {
                    reader.skipBit();
                }
                reader.skipBits(sequenceHeaderParser.levelCount);
                if ((frameKind != 2) && (frameKind != 0) && (!skipFlag)) {
                    reader.skipBits(3);
                }
                if ((frameKind == 3) || (frameKind == 0) || reader.readBits(8) != 0) {
                    z = true;
                }
            } else {
                z = true;
            }
        }
        this.flag = z;
    }

    /**
     * Builds kind 6 and registers md twice with a null second argument, first on the supplied
     * looper and then on the main looper.
     */
    public FragmentationCheck(Context context, Looper looper, Registrar md) {
        super();
        this.kind = 6;
        new ContextHolder(context.getApplicationContext());
        md.register(looper, null);
        md.register(Looper.getMainLooper(), null);
    }

    @Override
    public String toString() {
        // Kinds 0 and 1 print the negated flag, so ZERO_TRUE shows expected=false. Kind 1 sizes
        // its builder as the value's text length plus 33, which is the 32-character prefix plus
        // the closing brace.
        switch (this.kind) {
            case 0:
                return CanvasUtils.r(new StringBuilder("IncorrectFragmentation{expected="), !this.flag, "}");
            case 1:
                boolean z = !this.flag;
                int length = String.valueOf(z).length();
                StringBuilder builder = new StringBuilder(length + 33);
                builder.append("IncorrectFragmentation{expected=").append(z).append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public static final FragmentationCheck ZERO_TRUE = new FragmentationCheck((byte) 0, true);
    public static final FragmentationCheck ZERO_FALSE = new FragmentationCheck((byte) 0, false);
    public static final FragmentationCheck ONE_TRUE = new FragmentationCheck((byte) 1, true);
    public static final FragmentationCheck ONE_FALSE = new FragmentationCheck((byte) 1, false);
}
