/*
 * Abstract reader for length-limited, tag-based binary messages: subclasses supply the primitive
 * reads, and this class adds two factories and the nesting guard used when skipping whole
 * messages. newInstance yields an empty array-backed reader for null input and a stream-backed
 * reader otherwise; wrapBytes builds a bounded reader over part of an array. The three skip
 * methods share one loop: read a tag, stop on 0, check depth, and skip the field with
 * recursionDepth raised by one. They differ only in which tag and skip methods they call and which
 * exception reports too deep nesting.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class CodedInputReader {
    /**
     * Added to recursionDepth in every nesting check, so a nonzero value lowers how many levels of
     * skipping are allowed before the cap of 100.
     */
    public int currentLimit;
    /**
     * Raised just before and lowered just after each field skip in the loops below, so it counts
     * how many skips are in progress.
     */
    public int recursionDepth;
    public Object state;

    public CodedInputReader() {
    }

    public CodedInputReader(int bufferSize) {
    }
    
    public static CodedInputReader newInstance(InputStream inputStream) {
        if (inputStream == null) {
            // A null stream yields a reader over an empty array instead of failing, and its last
            // tag is set to 0 before it is returned.
            ByteArrayCodedInputReader reader = new ByteArrayCodedInputReader(ByteArrays.EMPTY);
            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (InvalidMessageException) null;
                }
                reader.setLastTag(0);
                return reader;
            }
            catch (InvalidMessageException e) {
                // Turns the checked exception into an unchecked one so newInstance needs no throws
                // clause.
                throw new IllegalArgumentException(e);
            }
        }
        return new StreamCodedInputReader(inputStream);
    }
    
    public static BoundedCodedInputReader wrapBytes(byte[] array, int off, int len) {
        BoundedCodedInputReader reader = new BoundedCodedInputReader(array, off, len);
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (MalformedMessageException) null;
            }
            // The slice length is pushed as a limit before the reader is handed out, so callers
            // receive it with that limit already in place.
            reader.pushLimit(len);
            return reader;
        }
        catch (MalformedMessageException e) {
            throw new IllegalArgumentException(e);
        }
    }
    
    public final void checkNestingDepth() {
        // Example: with currentLimit 0, a depth of 99 passes and a depth of 100 throws; with
        // currentLimit 10, the cap is reached at depth 90.
        if (this.currentLimit + this.recursionDepth >= 100) {
            ThrowHelper.throwMalformedMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
    }
    
    /**
     * Same test as checkNestingDepth, but reported through the invalid-message helper instead of
     * the malformed-message one.
     */
    public final void checkNestingDepthLite() {
        if (this.currentLimit + this.recursionDepth >= 100) {
            ThrowHelper.throwInvalidMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
    }
    
    public final void skipMessage() throws IOException {
        boolean more;
        do {
            // A tag of 0 ends the message, so the loop returns without touching the depth.
            int readTag = this.readTag();
            if (readTag == 0) {
                return;
            }
            this.checkNestingDepth();
            ++this.recursionDepth;
            // Skipping stops as soon as skipField returns false, even before a 0 tag is seen.
            more = this.skipField(readTag);
            --this.recursionDepth;
        } while (more);
    }
    
    public final void skipMessageLite() throws IOException {
        boolean more;
        do {
            int readTag = this.readTag();
            if (readTag == 0) {
                return;
            }
            this.checkNestingDepthLite();
            ++this.recursionDepth;
            more = this.skipField(readTag);
            --this.recursionDepth;
        } while (more);
    }

    /**
     * Uses readTagValue and skipFieldValue in place of readTag and skipField, and throws
     * InvalidProtocolException directly instead of going through ThrowHelper.
     */
    public final void skipMessageStrict() throws IOException {
        boolean more;
        do {
            int tag = this.readTagValue();
            if (tag == 0) {
                return;
            }
            int limit = this.currentLimit;
            int depth = this.recursionDepth;
            // Both counters are read once into locals, so the check and the increment work from
            // the same values.
            if (limit + depth >= 100) {
                throw new InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            depth++;
            this.recursionDepth = depth;
            more = this.skipFieldValue(tag);
            this.recursionDepth--;
        } while (more);
    }
    
    public abstract int getBytesUntilLimit();
    
    public abstract int pushLimit(int length);
    
    public abstract void popLimit(int pushedLimit);
    
    public abstract boolean readBool() throws IOException;
    
    public abstract int getTotalBytesRead();
    
    public abstract boolean readBoolValue() throws IOException;
    
    public abstract int getLastTag();
    
    public abstract byte[] readRawBytes(int size) throws IOException;
    
    public abstract int readRawBytesInto(byte[] bs, int position, int size) throws IOException;
    
    public abstract void skipRawBytes(int size) throws IOException;
    
    /**
     * Its result is what the skip loops test against 0 to detect the end of a message.
     */
    public abstract int readTag() throws IOException;
    
    public abstract void restoreLimit(int oldLimit);
    
    /**
     * Its boolean result decides whether skipMessage and skipMessageLite keep reading tags.
     */
    public abstract boolean skipField(int tag) throws IOException;
    
    public abstract double readDouble() throws IOException;
    
    public abstract float readFloat() throws IOException;
    
    public abstract long readUInt64() throws IOException;
    
    public abstract long readFixed64() throws IOException;
    
    public abstract int readUInt32() throws IOException;
    
    public abstract long readSFixed64() throws IOException;
    
    public abstract int readSFixed32() throws IOException;
    
    public abstract void checkSize(int size) throws InvalidProtocolException;
    
    public abstract boolean readBoolean() throws IOException;
    
    public abstract int getPosition();
    
    public abstract String readString() throws IOException;
    
    public abstract boolean isAtEnd() throws IOException;
    
    public abstract String readStringRequireUtf8() throws IOException;
    
    public abstract void setRecursionLimit2(int recursionDepth);
    
    public abstract ByteStringView readBytes() throws IOException;
    
    public abstract int setSizeLimit(int limit) throws InvalidProtocolException;
    
    public abstract DirectBytes readByteStringDirect() throws IOException;
    
    public abstract boolean readBoolPacked() throws IOException;
    
    public abstract int readUInt32Packed() throws IOException;
    
    public abstract s60 readByteString() throws IOException;
    
    public abstract byte[] readRawBytesArray() throws IOException;
    
    public abstract double readDoubleValue() throws IOException;
    
    public abstract int readInt32() throws IOException;
    
    public abstract int readInt32Value() throws IOException;
    
    public abstract int readSInt32() throws IOException;
    
    public abstract int readFixed32() throws IOException;
    
    public abstract int readSFixed32Packed() throws IOException;
    
    public abstract long readFloatValue() throws IOException;
    
    public abstract long readSInt64() throws IOException;
    
    public abstract float readFloatPacked() throws IOException;
    
    public abstract int readEnum() throws IOException;
    
    public abstract int readInt64() throws IOException;
    
    public abstract long readUInt64Packed() throws IOException;
    
    public abstract long readUInt64Value() throws IOException;
    
    public abstract int readSInt32Packed() throws IOException;
    
    public abstract int readUInt32Value() throws IOException;
    
    public abstract long readFixed64Packed() throws IOException;
    
    public abstract long readUInt64Raw() throws IOException;
    
    public abstract long readSInt64Packed() throws IOException;
    
    public abstract int readBoolRaw() throws IOException;
    
    public abstract int readEnumPacked() throws IOException;
    
    public abstract long readInt64Raw() throws IOException;
    
    public abstract int readInt32Packed() throws IOException;
    
    public abstract String readStringValue() throws IOException;
    
    public abstract long readInt64Packed() throws IOException;
    
    public abstract String readStringUtf8() throws IOException;
    
    public abstract int setLastTag(int tag);
    
    public abstract int readTagValue() throws IOException;
    
    public abstract int readTagPacked() throws IOException;
    
    public abstract long readUInt64Field() throws IOException;
    
    /**
     * Plays the same role for skipMessageStrict that skipField plays for the other two skip loops.
     */
    public abstract boolean skipFieldValue(int tag) throws IOException;
    
    public abstract void skipMessageField(int tag) throws IOException;
}
