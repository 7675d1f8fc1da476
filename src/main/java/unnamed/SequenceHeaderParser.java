/*
 * Parses a header from a unit whose a field must be 1, reading fields in one forward pass over a
 * copy of its payload. Every read after the first depends on flags read earlier, so the order of
 * calls on the a90 reader is what keeps it aligned. A reordered or dropped call would shift every
 * later field. The short-header flag picks between a compact path, where several fields are fixed
 * without being read, and a longer path with a repeated entry loop. Every final field gets a value
 * on each branch.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SequenceHeaderParser {
    public final boolean useShortHeader;
    public final int profile;
    public final boolean hasSubBlock;
    public final boolean isLossless;
    public final boolean hasCrc;
    public final boolean isInterlaced;
    public final boolean hasExtension;
    public final boolean isMultiplex;
    public final boolean isProgressive;
    public final boolean hasPalette;
    public final boolean useIntraPrediction;
    public final boolean useInterPrediction;
    public final int levelCount;
    public final int sliceCount;
    public final int tileCount;
    public final int maxLevel;
    public final int bitDepth;

    // Reads the header fields bit by bit from the payload of a unit of type 1.
    public SequenceHeaderParser(rm3 input) {
        // Precondition: the constructor is only meant for units whose a field is 1, and it checks
        // this before touching the buffer.
        vx.w(input.a == 1);
        ByteBuffer byteBuffer = input.b;
        byte[] bytes = new byte[byteBuffer.remaining()];
        // Copying through a read-only view moves only the view's position, so the caller's
        // ByteBuffer keeps its position.
        byteBuffer.asReadOnlyBuffer().get(bytes);
        a90 bitReader = new a90(bytes.length, bytes);
        this.profile = bitReader.g(3);
        bitReader.n();
        this.useShortHeader = bitReader.f();
        if (this.useShortHeader) {
            this.hasCrc = false;
            this.hasExtension = false;
            this.maxLevel = bitReader.g(5);
            this.sliceCount = 0;
            this.tileCount = 0;
        } else {
            int firstExtra = 0;
            // This whole block runs only when the f() call returns true. If it does not, hasCrc is
            // set to false and nothing more is read here.
            if (bitReader.f()) {
                bitReader.o(64);
                if (bitReader.f()) {
                    int zeroCount = 0;
                    // Counts f() results that come back false until one is true. That count is
                    // then passed to o, but only when it is under 32.
                    while (!bitReader.f()) {
                        zeroCount++;
                    }
                    if (zeroCount < 32) {
                        bitReader.o(zeroCount);
                    }
                }
                this.hasCrc = bitReader.f();
                if (this.hasCrc) {
                    bitReader.o(47);
                }
            } else {
                this.hasCrc = false;
            }
            this.hasExtension = bitReader.f();
            int lastIndex = bitReader.g(5);
            int firstLevel = 0;
            int firstFlag = 0;
            // The loop runs lastIndex + 1 times, and only entry 0 keeps its values. For example,
            // lastIndex 2 reads three entries, and entries 1 and 2 are read and thrown away. The
            // extra flag is read only when the 5-bit value is above 7: 9 reads it into sliceCount,
            // while 5 leaves sliceCount at 0.
            for (int i2 = 0; i2 <= lastIndex; i2++) {
                bitReader.o(12);
                if (i2 == 0) {
                    firstLevel = bitReader.g(5);
                    if (firstLevel > 7) {
                        firstFlag = bitReader.f() ? 1 : 0;
                    }
                } else {
                    if (bitReader.g(5) > 7) {
                        bitReader.n();
                    }
                }
                if (this.hasCrc) {
                    bitReader.n();
                }
                // Because of short-circuit evaluation, f() is called only when hasExtension is
                // set. If hasExtension is false, no bit is consumed here.
                if (this.hasExtension && bitReader.f()) {
                    if (i2 == 0) {
                        firstExtra = bitReader.g(4);
                    } else {
                        bitReader.o(4);
                    }
                }
            }
            this.maxLevel = firstLevel;
            this.sliceCount = firstFlag;
            this.tileCount = firstExtra;
        }
        // Both 4-bit values are read before either is used, and each is passed to o plus one. So a
        // value of 0 still passes 1.
        int firstSkip = bitReader.g(4);
        int secondSkip = bitReader.g(4);
        bitReader.o(firstSkip + 1);
        bitReader.o(secondSkip + 1);
        if (!this.useShortHeader) {
            this.isInterlaced = bitReader.f();
        } else {
            this.isInterlaced = false;
        }
        // isInterlaced is false on the short path, so this extra step only happens on the long
        // path.
        if (this.isInterlaced) {
            bitReader.o(4);
            bitReader.o(3);
        }
        bitReader.o(3);
        // The short path fixes levelCount at 0 and both flags at true without reading anything.
        if (this.useShortHeader) {
            this.levelCount = 0;
            this.isMultiplex = true;
            this.isProgressive = true;
        } else {
            bitReader.o(4);
            boolean multiplexAlt = bitReader.f();
            if (multiplexAlt) {
                bitReader.o(2);
            }
            boolean multiplex;
            // A true first flag settles isMultiplex without reading the second flag. isProgressive
            // is decided the same way one step later, and is true without a read when multiplex is
            // false.
            if (bitReader.f()) {
                this.isMultiplex = true;
                multiplex = true;
            } else {
                multiplex = bitReader.f();
                this.isMultiplex = multiplex;
            }
            if (multiplex) {
                if (bitReader.f()) {
                    this.isProgressive = true;
                } else {
                    this.isProgressive = bitReader.f();
                }
            } else {
                this.isProgressive = true;
            }
            if (multiplexAlt) {
                // Stored as the read value plus one, so a read of 0 gives levelCount 1. When
                // multiplexAlt is unset, levelCount stays 0.
                this.levelCount = bitReader.g(3) + 1;
            } else {
                this.levelCount = 0;
            }
        }
        bitReader.o(3);
        this.isLossless = bitReader.f();
        // hasSubBlock is read only when profile is 2 and isLossless is set. In every other case it
        // is false with no bit used.
        if (this.profile != 2 || !this.isLossless) {
            this.hasSubBlock = false;
        } else {
            this.hasSubBlock = bitReader.f();
        }
        if (this.profile != 1) {
            this.hasPalette = bitReader.f();
        } else {
            this.hasPalette = false;
        }
        byte byte1 = 0;
        byte byte2 = 0;
        byte byte3 = 0;
        // When the flag is unset, all three bytes stay 0, and that never equals the 1, 13, 0
        // triple tested below.
        if (bitReader.f()) {
            byte1 = (byte) bitReader.g(8);
            byte2 = (byte) bitReader.g(8);
            byte3 = (byte) bitReader.g(8);
        }
        // There are three cases. hasPalette clears all outputs after one n() call. A byte triple
        // other than 1, 13, 0 goes on to derive the prediction flags. The exact triple clears all
        // outputs without reading more.
        if (this.hasPalette) {
            bitReader.n();
            this.useIntraPrediction = false;
            this.useInterPrediction = false;
            this.bitDepth = 0;
        } else if (byte1 != 1 || byte2 != 13 || byte3 != 0) {
            boolean useInterPrediction;
            boolean useIntraPrediction;
            bitReader.n();
            // Profile 0 sets both flags and profile 1 clears both, with no read. Any other profile
            // reads them only when hasSubBlock is set, and otherwise sets intra only.
            if (this.profile == 0) {
                useIntraPrediction = true;
                useInterPrediction = true;
            } else if (this.profile == 1) {
                useIntraPrediction = false;
                useInterPrediction = false;
            } else if (this.hasSubBlock) {
                useIntraPrediction = bitReader.f();
                if (useIntraPrediction) {
                    useInterPrediction = bitReader.f();
                } else {
                    useInterPrediction = false;
                }
            } else {
                useIntraPrediction = true;
                useInterPrediction = false;
            }
            this.useIntraPrediction = useIntraPrediction;
            this.useInterPrediction = useInterPrediction;
            // bitDepth is read only when both prediction flags are true. Otherwise it is 0 and no
            // bits are used.
            if (!useIntraPrediction || !useInterPrediction) {
                this.bitDepth = 0;
            } else {
                this.bitDepth = bitReader.g(2);
            }
        } else {
            this.useIntraPrediction = false;
            this.useInterPrediction = false;
            this.bitDepth = 0;
        }
        bitReader.n();
    }
}
