/*
 * Checks for and feeds an AC-3-style stream. sniff skips leading tags and accepts the stream only
 * if four frames follow each other, with the search ending 8192 bytes past the tags. init passes
 * the output to ac3Reader through h and registers an hj7 on it. read pushes raw chunks of up to
 * 2786 bytes through the shared scratch cursor into ac3Reader. The sniffed flag makes the first
 * read after construction or seek reset ac3Reader.o to 0.
 */
package unnamed;

import java.io.IOException;

public final class Ac3Extractor implements Extractor {
    static {
        int i = ErrorLogger.T;
    }

    /**
     * Receives every chunk that read takes in; its mime string and other settings are fixed here.
     */
    public final Ac3Reader ac3Reader;
    /**
     * Reused buffer for read, sized to the largest chunk that read asks K for, 2786 bytes.
     */
    public final ByteCursor scratch;
    /**
     * False until the first read after construction or seek; that read zeroes ac3Reader.o.
     */
    public boolean sniffed;

    public Ac3Extractor() {
        super();
        this.ac3Reader = new Ac3Reader(null, 0, "audio/ac3", (byte) 0);
        this.scratch = new ByteCursor(2786);
    }

    @Override
    public final void init(TrackSink output) {
        ReaderParams params = new ReaderParams(Integer.MIN_VALUE, 0, 1, (byte) 1);
        this.ac3Reader.h(output, params);
        // Because of this cast, init throws ClassCastException unless output is also a
        // SeekableOutput.
        SeekableOutput seekableOutput = (SeekableOutput) output;
        seekableOutput.zzw();
        seekableOutput.w(new hj7(-9223372036854775807L, 0L));
    }

    @Override
    public final boolean sniff(bj7 input) throws IOException {
        int frameSize;
        // Ten bytes hold a full tag header; the frame loop reuses only the first six.
        ByteCursor header = new ByteCursor(10);
        InputReader reader = (InputReader) input;
        int i = 0;
        // Skip any ID3 tags in front of the stream.
        while (true) {
            byte[] data = header.a;
            reader.d0(data, 0, 10, false);
            header.D(0);
            // A mismatch in the first three bytes means no further tag follows, so i now holds the
            // total length of all tags.
            if (header.M() != 4801587) {
                break;
            }
            // Skips to the size field read by g; each tag adds its size plus its 10-byte header to
            // i.
            header.E(3);
            int tagSize = header.g();
            i += tagSize + 10;
            reader.c(tagSize, false);
        }
        reader.I = 0;
        reader.c(i, false);
        int position = i;
        int syncCount = 0;
        while (true) {
            reader.d0(header.a, 0, 6, false);
            header.D(0);
            // Without the sync value, the candidate start moves one byte and the run count
            // restarts, so the four frames must follow each other directly.
            if (header.J() != 2935) {
                reader.I = 0;
                position++;
                if (position - i >= 8192) {
                    return false;
                }
                reader.c(position, false);
                syncCount = 0;
            } else {
                syncCount++;
                // Four frames in a row, each found where the previous frame's size pointed, accept
                // the stream.
                if (syncCount >= 4) {
                    return true;
                }
                byte[] frame = header.a;
                if (frame.length < 6) {
                    frameSize = -1;
                } else if ((frame[5] & 0xf8) >> 3 > 10) {
                    frameSize = ((((frame[2] & 7) << 8) | (frame[3] & 255)) + 1) << 1;
                } else {
                    // Otherwise Analytics2.p0 derives the size from the top two and low six bits
                    // of byte 4; a -1 from it ends the sniff with false.
                    byte b = frame[4];
                    int sampleRateBits = b & 192;
                    int sizeCode = b & 63;
                    frameSize = Analytics2.p0(sampleRateBits >> 6, sizeCode);
                }
                if (frameSize == -1) {
                    break;
                }
                // The six header bytes were already peeked, so only the rest of the frame is
                // skipped to reach the next sync.
                frameSize -= 6;
                reader.c(frameSize, false);
            }
        }
        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Clearing sniffed makes the next read zero ac3Reader.o again.
        this.sniffed = false;
        this.ac3Reader.zza();
    }

    @Override
    public final int read(bj7 input, FlacFrameHolder output) throws IOException {
        ByteCursor scratch = this.scratch;
        byte[] data = scratch.a;
        int bytesRead = ((InputReader) input).K(data, 0, 2786);
        // A -1 from K marks end of input and is passed straight back.
        if (bytesRead == -1) {
            return -1;
        }
        // D(0) and C(bytesRead) reset the cursor over just the bytes this call read.
        scratch.D(0);
        scratch.C(bytesRead);
        if (!this.sniffed) {
            this.ac3Reader.o = 0L;
            this.sniffed = true;
        }
        this.ac3Reader.i(scratch);
        // Returns 0 after every chunk, so the caller keeps calling until -1.
        return 0;
    }

    @Override
    public final void release() {
    }
}
