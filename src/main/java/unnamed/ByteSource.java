/*
 * Abstracts reading single bytes and sub-ranges from a ByteChunk, and copying the source itself.
 */
package unnamed;

public interface ByteSource {
    byte readByte(ByteChunk chunk, int index);

    ByteChunk slice(ByteChunk chunk, int start, int end);

    ByteSource copy();
}
