/*
 * Extracts a raw stream as a single track, confirming the format by comparing a header value
 * against a magic number. After init registers the track and an unseekable seek map, read copies
 * the input in chunks of up to 1024 bytes. At end of input it reports all of those bytes as one
 * sample. init must run before read, because read otherwise hits the illegal-state branch.
 */
package unnamed;

import java.io.IOException;

public final class RawStreamExtractor implements Extractor {
    private static final byte STATE_ENDED = 2;
    private static final byte STATE_SAMPLING = 1;
    private static final byte STATE_UNSPECIFIED = 0;
    private static final int fragmentSize = 1024;

    public final int headerLength;
    public final int magic;
    public final String mimeType;

    public int sampleCount;
    public byte state;
    public Track track;
    public ExtractorOutput output;

    public RawStreamExtractor(int magic, int headerLength, String mimeType) {
        this.magic = magic;
        this.headerLength = headerLength;
        this.mimeType = mimeType;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Resets only for a seek to position 0 or while already sampling. An ended stream that is
        // asked to seek elsewhere keeps its ended state.
        if (position == 0 || state == STATE_SAMPLING) {
            state = STATE_SAMPLING;
            sampleCount = STATE_UNSPECIFIED;
        }
    }

    @Override
    public boolean sniff(DataReader input) throws IOException {
        // Both constructor values must be set. A -1 in either one fails the check before any bytes
        // are peeked.
        Assertions.checkArgument(magic != -1 && headerLength != -1);

        FlacReader scratch = new FlacReader(headerLength);

        ((DefaultDataReader) input).peekFully(scratch.data, STATE_UNSPECIFIED, headerLength, false);
        // The headerLength bytes fill the scratch buffer from offset 0, and the value read from it
        // must equal magic.
        return scratch.readValue() == magic;
    }

    @Override
    public int read(DataReader input, FlacFrameHolder output) throws IOException {
        if (state == STATE_SAMPLING) {
            int bytesRead = track.sampleData(input, fragmentSize, true);

            // -1 means no more input. For example, reads of 1024, 1024 and 300 bytes leave
            // sampleCount at 2348, which is passed in the sample metadata before the count resets.
            if (bytesRead == -1) {
                state = STATE_ENDED;
                track.sampleMetadata(
                    STATE_UNSPECIFIED,
                    1,
                    sampleCount,
                    STATE_UNSPECIFIED ,
                    null
                );

                sampleCount = 0;
            } else {
                sampleCount += bytesRead;
            }

            // 0 is returned after every chunk, including the last one; -1 is returned only once
            // the state has become ended.
            return STATE_UNSPECIFIED;
        }
        else if (state == STATE_ENDED) {
            return -1;
        }
        else {
            Logger2.illegalState();

            return STATE_UNSPECIFIED;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        this.track = this.output.track(fragmentSize, 4);

        MediaFormatBuilder format = new MediaFormatBuilder();

        format.mimeType = MimeTypes.normalize(mimeType);
        format.description = MimeTypes.normalize(mimeType);
        ListHashHelper.publishFormat(format, track);

        this.output.endTracks();
        this.output.seekMap(new UnseekableSeekMap());

        // Sampling starts only after the format, the end of the track list and the seek map have
        // all been published.
        state = STATE_SAMPLING;
    }
}
