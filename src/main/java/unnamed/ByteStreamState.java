/*
 * Holds the mutable state of one byte stream attached to a TrackSink: position, count, closed and
 * end-of-stream flags, and two byte cursors.
 */
package unnamed;

public final class ByteStreamState extends BaseState {
    public int position;
    public boolean closed;
    public boolean eof;
    public int count;
    public final ByteCursor buffer = new ByteCursor(EntryFactory.EMPTY_BYTES);
    public final ByteCursor scratch = new ByteCursor(4);

    public ByteStreamState(TrackSink channel) {
        super(channel);
    }
}
