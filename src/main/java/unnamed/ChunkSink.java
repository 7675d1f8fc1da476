/*
 * Receives chunks with their offsets, dispatches handlers, and is closed when done.
 */
package unnamed;

public interface ChunkSink {

    void dispatch(ChunkHandler handler, ChunkData data, ChunkCallback cb);

    void onChunk(int chunkOffset, ByteCursor cursor) throws ChunkException;

    void close();
}
