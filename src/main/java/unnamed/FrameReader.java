/*
 * Base for frame readers whose subclasses parse headers from either a ByteCursor or a ByteScanner,
 * while this class supplies block size reading and reset bookkeeping. The constructor variant
 * picks a matching header reader and sample header, and resetForV1 and resetForV2 rebuild the
 * sample header for variants 0 and 1 respectively. A first reset clears timestampOffset and sets
 * state to 0; later resets set state to 1. Every reset sets pendingTimestamp to -1 and position to
 * 0.
 */
package unnamed;

public abstract class FrameReader {
    public Object headerBuffer;
    public long lastTimestamp;
    public long pendingTimestamp;
    public Object sampleHeader;
    public Object bufferA;
    public long position;
    public long timestampOffset;
    public byte state;
    public Object bufferB;
    public int readCount;
    public boolean syncFound;
    public boolean ended;
    public final Object headerReader;

    /**
     * Variant 1 pairs PacketReader(1) with MultiRoleWrapper(10); any other value uses
     * PacketReader(0) and MultiRoleWrapper(1).
     */
    public FrameReader(byte variant) {
        switch (variant) {
            case 1:
                this.headerReader = new PacketReader((byte) 1);
                this.sampleHeader = new MultiRoleWrapper((byte) 10, false);
                return;
            default:
                this.headerReader = new PacketReader((byte) 0);
                this.sampleHeader = new MultiRoleWrapper((byte) 1, false);
                return;
        }
    }

    public abstract boolean readHeaders(ByteCursor data, long position, MultiRoleWrapper setupData) throws MalformedDataException;

    public abstract boolean readHeadersFromStream(ByteScanner stream, long position, MultiRoleWrapper setupData) throws MalformedStreamException;

    /**
     * Despite the name, returns the frame's block size, or -1 when the first byte is not 0xFF.
     */
    public long readTimestampFromStream(ByteScanner stream) {
        byte[] bytes = stream.data;
        // Only frames starting with a sync byte carry a block size.
        if (bytes[0] == -1) {
            // The high nibble of the third header byte is the FLAC block size code; e.g. byte 0x69
            // gives code 6.
            int blockSizeKey = (bytes[2] & 0xFF) >> 4;
            // Codes 6 and 7 store the size after the UTF-8 coded frame number, so the cursor is
            // moved past it before the size is read.
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                stream.skipBytes(4);
                stream.readUtf8Long();
            }
            int blockSize = MediaUtil.flacBlockSize(blockSizeKey, stream);
            // Rewinding lets callers parse the frame again from its start.
            stream.setPosition(0);
            return blockSize;
        }
        return -1L;
    }

    /**
     * Same procedure as readTimestampFromStream, applied to a ByteCursor.
     */
    public long readTimestamp(ByteCursor data) {
        byte[] bytes = data.data;
        // Only frames starting with a sync byte carry a block size.
        if (bytes[0] == -1) {
            int blockSizeKey = (bytes[2] & 0xFF) >> 4;
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                data.skipBytes(4);
                data.readUtf8Long();
            }
            int blockSize = ContextUtils.flacBlockSize(blockSizeKey, data);
            data.setPosition(0);
            return blockSize;
        }
        return -1L;
    }

    /**
     * A non-first reset keeps the current sampleHeader and timestampOffset.
     */
    public void resetForV1(boolean firstReset) {
        if (firstReset) {
            this.sampleHeader = new MultiRoleWrapper((byte) 1, false);
            this.timestampOffset = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.pendingTimestamp = -1L;
        this.position = 0L;
    }

    public void resetForV2(boolean firstReset) {
        if (firstReset) {
            this.sampleHeader = new MultiRoleWrapper((byte) 10, false);
            this.timestampOffset = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.pendingTimestamp = -1L;
        this.position = 0L;
    }

    /**
     * Writes the position field, the same one setPosition writes.
     */
    public void setTimestamp(long timestamp) {
        this.position = timestamp;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
