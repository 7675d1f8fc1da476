/*
 * Reads a whole stream into one byte array by filling chunks of growing size and then joining
 * them. readAllBytes queues each chunk in read order, and assembleChunks copies the queued chunks
 * into a single array of exactly the counted length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /**
     * Returns the first chunk itself when it alone holds totalSize bytes. Otherwise it copies that
     * chunk into a larger array and appends later chunks, taking only as many bytes as remain, so
     * a partly filled last chunk is trimmed. An empty deque gives an empty array.
     */
    public static byte[] assembleChunks(ArrayDeque deque, int totalSize) {
        int size = totalSize;
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[])deque.remove();
        int length = first.length;
        int remaining = totalSize - length;
        if (length == totalSize) {
            return first;
        }
        byte[] copyOf = Arrays.copyOf(first, totalSize);
        while (remaining > 0) {
            byte[] chunk = (byte[])deque.remove();
            int min = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, copyOf, size - remaining, min);
            remaining -= min;
        }
        return copyOf;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        int factor;
        inputStream.getClass();
        ArrayDeque arrayDeque = new ArrayDeque(20);
        int chunkSize = 128;
        int totalRead = 0;
        // The cap 2147483639 keeps the total within the largest usable array size; each new chunk
        // is sized so the total never passes it.
        while (totalRead < 2147483639) {
            int min = Math.min(chunkSize, 2147483639 - totalRead);
            byte[] chunk = new byte[min];
            arrayDeque.add(chunk);
            int offset = 0;
            while (offset < min) {
                int read = inputStream.read(chunk, offset, min - offset);
                // At end of stream, joins what was read using the byte count rather than the chunk
                // sizes, so unused space in the last chunk is dropped.
                if (read == -1) {
                    return assembleChunks(arrayDeque, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            long previousSize = chunkSize;
            // Grow chunks quickly while small, then double
            if (chunkSize < 4096) {
                factor = 4;
            } else {
                factor = 2;
            }
            // Starting from 128, a factor of 4 asks for 512, then 2048, then 8192, after which the
            // factor drops to 2; nextCapacity decides the actual size.
            chunkSize = MathUtils.nextCapacity(previousSize * factor);
        }
        // After the cap is reached, one extra read tells whether the stream really ended there;
        // any further byte means the input cannot fit in an array.
        if (inputStream.read() == -1) {
            return assembleChunks(arrayDeque, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
