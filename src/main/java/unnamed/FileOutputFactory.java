/*
 * Opens file-backed output targets by wrapping a FileOutputStream in a stream sink and writer,
 * maps numeric format types to writer formats, and always reports seeking as supported.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class FileOutputFactory implements OutputFactory {
    @Override
    public final OutputTarget open(String path) throws OutputException {
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            // A path that cannot be opened surfaces as OutputException, with the original
            // exception kept as the cause.
            throw new OutputException("Error creating file output stream", e);
        }
        StreamWriter writer = new StreamWriter(new StreamSink(stream));
        return new OutputTarget(writer);
    }

    @Override
    public final OutputFormat getFormat(int type) {
        // Types 2 and 1 pick the writer's two formats. Any other value, including 0 or a negative,
        // falls back to OutputFormat.DEFAULT.
        if (type == 2) {
            return StreamWriter.SECOND_FORMAT;
        }
        if (type == 1) {
            return StreamWriter.FIRST_FORMAT;
        }
        FormatSpec spec = FormatDefaults.SPEC;
        return OutputFormat.DEFAULT;
    }

    @Override
    public final boolean supportsSeeking() {
        return true;
    }
}
