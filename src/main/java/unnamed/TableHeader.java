/*
 * Immutable holder pairing a RecordHeader with numeric metadata fixed at construction.
 */
package unnamed;

/**
 * The TableHeader class holds a RecordHeader together with flags,
 * offset, length, size and timestamp values.
 */
public final class TableHeader {
	public final RecordHeader header;
	public final short flags;
	public final int offset, length, size;
	public final long timestamp;
	
	public TableHeader(RecordHeader header, int flags, int offset, int length, int size, long timestamp) {
		this.header = header;
		// The int argument is narrowed to short, so only its low 16 bits are kept.
		this.flags = (short)flags;
		this.offset = offset;
		this.length = length;
		this.size = size;
		this.timestamp = timestamp;
	}
}
