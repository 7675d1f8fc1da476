/*
 * Static wrappers over android.system.Os for closing, duplicating and seeking file descriptors.
 * Each one lets an ErrnoException from the system call reach the caller.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorOps {
    public static void close(FileDescriptor fileDescriptor) throws ErrnoException {
        Os.close(fileDescriptor);
    }

    public static FileDescriptor dup(FileDescriptor fileDescriptor) throws ErrnoException {
        // The duplicate is a separate descriptor and must be closed on its own.
        return Os.dup(fileDescriptor);
    }

    /**
     * Returns the resulting offset. The whence value is passed through unchecked.
     */
    public static long seek(FileDescriptor fileDescriptor, long offset, int whence) throws ErrnoException {
        return Os.lseek(fileDescriptor, offset, whence);
    }
}
