/*
 * Creates the files a FileLockStore relies on, chosen by mode. Mode 0 makes sure the lock file
 * exists and returns it. Any other mode does the same for the counter file, opens a descriptor on
 * it, asks the native shared counter to truncate and map it, and returns the resulting
 * SharedCounterHandle, or null when no native counter is loaded. Every throwable is rethrown
 * unchanged through sneakyThrow, so checked exceptions leave getNowMillis without being declared.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;

public final class FileLockTask implements TimeSupplier {
    public final byte mode;
    public final FileLockStore store;

    public FileLockTask(FileLockStore store, byte mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final Object getNowMillis() {
        try {
            byte mode = this.mode;
            FileLockStore store = this.store;
            switch (mode) {
                case 0:
                    String lockFileName = store.lockFileName;
                    // The name is appended to the directory path with no separator added, so it
                    // must start with its own separator to land inside the directory.
                    File lockFile = new File(store.directory.getAbsolutePath() + lockFileName);
                    FileLockStore.createFileIfMissing(lockFile);
                    return lockFile;
                default:
                    SharedCounterRegistry.instance.getClass();
                    String counterFileName = store.counterFileName;
                    File counterFile = new File(store.directory.getAbsolutePath() + counterFileName);
                    FileLockStore.createFileIfMissing(counterFile);
                    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(counterFile, 939524096);
                    SharedCounterHandle handle = null;
                    try {
                        descriptor.getClass();
                        NativeSharedCounter nativeSharedCounter = NativeCounterHolder.nativeCounter;
                        if (nativeSharedCounter != null) {
                            int fd = descriptor.getFd();
                            // A nonzero truncate result counts as failure and no counter is
                            // created.
                            if (nativeSharedCounter.nativeTruncateFile(fd) != 0) {
                                Check.error("Failed to truncate counter file");
                            } else {
                                long nativeCreateSharedCounter = nativeSharedCounter.nativeCreateSharedCounter(fd);
                                // Only a non-negative result from the native call is wrapped in a
                                // handle; a negative one goes to the mmap error.
                                if (nativeCreateSharedCounter >= 0) {
                                    handle = new SharedCounterHandle(nativeSharedCounter, nativeCreateSharedCounter);
                                } else {
                                    Check.error("Failed to mmap counter file");
                                }
                            }
                        } else {
                            Logger2.warn("DataStore failed to load the native library to create SharedCounter.");
                        }
                    } catch (Throwable th) {
                        // On any failure the descriptor is closed before the throwable propagates;
                        // on success it is closed below, after the handle is built.
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        throw th;
                    }
                    descriptor.close();
                    return handle;
            }
        } catch (Throwable throwable) {
            throw FileLockTask.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
