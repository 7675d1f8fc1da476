/*
 * Serves the whole byte array loaded by a LoadedMediaPeriod as one sample. The first read returns
 * the track's first format, later reads wait until loading is done, then deliver all bytes at time
 * zero, and after that each read reports end of stream. Errors from loading surface through
 * maybeThrowError.
 */
package unnamed;

import java.io.IOException;

public final class ByteArraySampleStream implements MediaSampleStream {
    public final LoadedMediaPeriod period;
    // 0 = format not sent yet, 1 = format sent, 2 = end of stream
    public byte streamState = 0;

    public ByteArraySampleStream(LoadedMediaPeriod period) {
        this.period = period;
    }

    @Override
    public final boolean isReady() {
        return this.period.loadingFinished.get();
    }

    @Override
    public final void maybeThrowError() throws IOException {
        Throwable th = (Throwable) this.period.loadingError.get();
        if (th != null) {
            throw new IOException(th);
        }
    }

    @Override
    public final int skipData(long j) {
        // Nothing is ever skipped; the single sample is only read through readData.
        return 0;
    }

    // Returns -5 when a format was read, -4 when a buffer was read, -3 when nothing was read
    @Override
    public final int readData(RoomTableInfo roomTableInfo, SampleBuffer buffer, int i) {
        LoadedMediaPeriod loadedPeriod = this.period;
        byte[] bArr = loadedPeriod.sampleData;
        byte b = this.streamState;
        if (b == 2) {
            buffer.addFlag(4);
            return -4;
        }
        // A set bit 2 in i forces the format again, even mid-stream.
        if ((i & 2) != 0 || b == 0) {
            roomTableInfo.format = loadedPeriod.trackGroups.get(0).formats[0];
            this.streamState = (byte) 1;
            return -5;
        }
        // Until loading finishes, the caller gets -3 and must retry.
        if (!loadedPeriod.loadingFinished.get()) {
            return -3;
        }
        int length = bArr.length;
        buffer.addFlag(1);
        buffer.timeUs = 0L;
        // A set bit 4 in i reports the sample without copying its bytes.
        if ((i & 4) == 0) {
            buffer.ensureSpaceForWrite(length);
            buffer.data.put(bArr, 0, length);
        }
        // With bit 1 set, the state is kept, so the next read returns the same sample again.
        if ((i & 1) == 0) {
            this.streamState = (byte) 2;
        }
        return -4;
    }
}
