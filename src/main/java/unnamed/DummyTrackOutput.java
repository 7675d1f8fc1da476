/*
 * Drops everything it receives as a track sink. Metadata and format are ignored, and sample bytes
 * are either skipped or read into a scratch buffer that is overwritten on each call.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class DummyTrackOutput implements TrackSink {
    public final byte[] scratch;

    public DummyTrackOutput() {
        this.scratch = new byte[4096];
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData) {
    }

    @Override
    public final void sampleData(ParsableBytes data, int size, int formatOffset) {
        data.skipBytes(size);
    }

    @Override
    public final int readSampleData(ByteReader input, int length, boolean allowEndOfInput) throws IOException {
        // Reads at most 4096 bytes per call, so callers that need a larger length must loop.
        int bytesRead = input.read(scratch, 0, Math.min(scratch.length, length));
        // On end of input, -1 is returned only when allowEndOfInput is set; otherwise EOFException
        // is thrown.
        if (bytesRead == -1) {
            if (!allowEndOfInput) {
                throw new EOFException();
            }
            return -1;
        }
        return bytesRead;
    }

    @Override
    public final void format(androidx.media3.common.b format) {
    }
}
