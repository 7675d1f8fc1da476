/*
 * Loads sourceFile's whole content once, caches it in cachedBytes, and returns a fresh copy on
 * each call so callers cannot change the cache. An IOException leaves the cache null, so the next
 * call reads the file again.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileByteCache {

    public final CacheLogger logger;
    public final File primaryFile;
    public final File backupFile;
    public final File sourceFile;
    public byte[] cachedBytes;

    public FileByteCache(CacheLogger logger, File primaryFile, File sourceFile, File backupFile) {
        this.logger = logger;
        this.primaryFile = primaryFile;
        this.backupFile = backupFile;
        this.sourceFile = sourceFile;
    }

    public final byte[] readBytes() {
        byte[] bytes = this.cachedBytes;
        FileInputStream stream = null;
        if (bytes == null) {
            File sourceFile = this.sourceFile;
            try {
                stream = new FileInputStream(sourceFile);
                ByteChunk empty = ProtoInput.EMPTY;
                ArrayList blocks = new ArrayList();
                // Buffer sizes go 256, 512, 1024 and so on, capped at 8192 bytes.
                int capacity = 256;
                // Read into growing chunks until a read yields no data.
                while (true) {
                    byte[] buffer = new byte[capacity];
                    int fill = 0;
                    // Fills the buffer until it is full or read returns -1.
                    while (fill < capacity) {
                        int count = stream.read(buffer, fill, capacity - fill);
                        if (count == -1) {
                            break;
                        }
                        fill += count;
                    }
                    // An empty buffer ends the loop; for a 300-byte file the chunks hold 256
                    // bytes, then 44, then nothing.
                    ByteChunk block = fill == 0 ? null : ProtoInput.copyFrom(buffer, 0, fill);
                    if (block == null) {
                        bytes = ProtoInput.concat(blocks).toByteArray();
                        break;
                    }
                    blocks.add(block);
                    capacity = Math.min(capacity << 1, 8192);
                }
                MediaChooserUtils.closeQuietly(stream);
            } catch (IOException e) {
                MediaChooserUtils.closeQuietly(stream);
                bytes = null;
            } catch (Throwable th) {
                MediaChooserUtils.closeQuietly(stream);
                throw th;
            }
            this.cachedBytes = bytes;
        }
        if (bytes == null) {
            return null;
        }
        // Copying keeps the cached array private to this object.
        return Arrays.copyOf(bytes, bytes.length);
    }
}
