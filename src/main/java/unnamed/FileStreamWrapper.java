/*
 * Lets code that always closes the stream it writes to still write into a file stream whose
 * lifetime is owned elsewhere. Writes and flushes reach the file, while close does nothing.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Forwards writes to a {@link FileOutputStream} but leaves it open on {@link #close()}.
 */
public final class FileStreamWrapper extends OutputStream {
    public final FileOutputStream stream;

    @Override
    public void close() {
    }

    public FileStreamWrapper(FileOutputStream outputStream) {
        this.stream = outputStream;
    }

    @Override
    public void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public void write(int integer) throws IOException {
        this.stream.write(integer);
    }

    @Override 
    public void write(byte[] byteArray) throws IOException {
        // getClass() forces a NullPointerException for a null array before anything reaches the
        // file.
        byteArray.getClass();
        this.stream.write(byteArray);
    }

    @Override 
    public void write(byte[] byteArray, int offset, int length) throws IOException {
        byteArray.getClass();
        this.stream.write(byteArray, offset, length);
    }
}
