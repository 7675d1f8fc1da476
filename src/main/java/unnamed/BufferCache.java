/*
 * Wraps a table entry and its offset within EmojiMetadataTable, giving readers a buffer positioned
 * at that entry. obtainBuffer keeps one ReadBuffer per thread and reloads it at this offset on
 * every call. toString uses that buffer to print a hex value and each code point in hex.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferCache {
    public final EmojiMetadataTable table;
    public volatile int hashCache = 0;
    public final int offset;
    /**
     * One buffer per thread, shared by every BufferCache instance, so a buffer obtained earlier is
     * repositioned by the next obtainBuffer on the same thread and must not be held across that
     * call.
     */
    public static final ThreadLocal threadBuffer = new ThreadLocal();

    public BufferCache(EmojiMetadataTable emojiMetadataTable, int i) {
        this.table = emojiMetadataTable;
        this.offset = i;
    }

    // Reuses one read buffer per thread, positioned at this entry.
    public final ReadBuffer obtainBuffer() {
        ThreadLocal threadLocal = threadBuffer;
        ReadBuffer readBuffer = (ReadBuffer) threadLocal.get();
        if (readBuffer == null) {
            readBuffer = new ReadBuffer();
            threadLocal.set(readBuffer);
        }
        // Reloading on each call is what makes the shared buffer point at this entry rather than
        // whichever entry used it last.
        this.table.table.load(readBuffer, this.offset);
        return readBuffer;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append("");
        TableView obtainBuffer = obtainBuffer();
        // A zero offset means the field is absent, and 0 is printed in its place.
        int __offset = obtainBuffer.__offset(4);
        stringBuilder.append(Integer.toHexString(__offset != 0 ? ((ByteBuffer) obtainBuffer.buffer).getInt(__offset + obtainBuffer.pos) : 0));
        stringBuilder.append(", codepoints:");
        // Each obtainBuffer call reloads the same thread buffer at this offset, so mixing calls
        // inside the loop stays consistent.
        int codePointCount = obtainBuffer().codePointCount();
        for (int i = 0; i < codePointCount; i++) {
            stringBuilder.append(Integer.toHexString(obtainBuffer().codePointAt(i)));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }
}
