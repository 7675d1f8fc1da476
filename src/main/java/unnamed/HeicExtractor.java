/*
 * Walks the top-level boxes of a file looking for one box type, and on finding it publishes a
 * single image/heic track and hands the box payload to an Mp4Extractor. The byte state drives the
 * loop in read: read a header, then either skip the box or hand off, then forward every later read
 * to the delegate. headerSize carries over from header reading to skipping, and metaPosition, set
 * when the box is found, offsets both the delegate's input and the positions it reports. init must
 * be called before read, since read uses output; seek to 0 restarts the whole scan.
 */
package unnamed;

import java.io.IOException;

// Reads the top-level boxes of a HEIC file. When the motion photo video box ('mpvd') is found, an image
// track is published and the embedded video is handed to an MP4 extractor.
public final class HeicExtractor implements Extractor {
    /**
     * Set only by init; every end-of-scan path and the track publication dereference it.
     */
    public ExtractorOutput output;

    /**
     * Holds the 8-byte box header at offset 0 and, for extended sizes, the 64-bit size at offset
     * 8.
     */
    public final FlacReader scratch;
    /**
     * The input the current positionedInput wraps, so a different input passed to read gets a
     * fresh wrapper.
     */
    public ExtractorInput lastInput;
    /**
     * Built from the caller's input and metaPosition and passed to the delegate in place of the
     * raw input.
     */
    public LoadCallback positionedInput;
    public Mp4Extractor mp4Extractor;
    public byte state;
    /**
     * 0 means no header has been read for the current box; after a header it is 8, or 16 with an
     * extended size.
     */
    public int headerSize;
    public int atomType;
    /**
     * Whole box size including its header, so the payload length is atomSize minus headerSize.
     */
    public long atomSize;
    /**
     * Input position just past the matching box's header; -1 until that box is found.
     */
    public long metaPosition;

    public HeicExtractor() {
        this.scratch = new FlacReader(16 /* enough for an extended MP4 atom */);
        this.state = STATE_READING_ATOM;
        this.metaPosition = -1L;
    }

    @Override
    public boolean sniff(DataReader input) throws IOException {
        // The cast means this only accepts an ExtractorInput, not any DataReader.
        return MediaTimelineUtils.findMp4Box(
                (ExtractorInput) input, true);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to 0 discards the delegate and rescans from the first box; other positions are
        // forwarded only once samples are being read, and are ignored in every other state.
        if (position == 0) {
            state = STATE_READING_ATOM;
            headerSize = 0;
            metaPosition = -1L;
            if (mp4Extractor != null) {
                mp4Extractor = null;
            }
        } else if (state == STATE_READING_SAMPLE) {
            mp4Extractor.seek(position, timeUs);
        }
    }

    @Override
    public int read(DataReader input, FlacFrameHolder frameHolder) throws IOException {
        while (true) {
            switch (state) {
                case STATE_READING_ATOM:
                    if (headerSize == 0) {
                        // End of input before a whole header means the box was never found, so
                        // tracks are closed with an unseekable map and -1 is returned.
                        if (!((ExtractorInput) input).readFully(scratch.data, 0, 8, true)) {
                            output.getClass();
                            output.endTracks();
                            output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                            state = STATE_ENDED;
                            return -1;
                        }
                        headerSize = 8;
                        scratch.setPosition(0);
                        // After these two reads the scratch position is 8, which is where an
                        // extended size is written and read below.
                        atomSize = scratch.readUnsignedInt();
                        atomType = scratch.readInt();
                    }

                    // a size of 1 means the real size follows as a 64-bit value
                    if (atomSize == 1L) {
                        ((ExtractorInput) input)
                                .readFully(scratch.data, 8, 8, false);
                        // Example: a header declaring size 1 becomes a 16-byte header, and the
                        // 64-bit value read from bytes 8 to 15 replaces atomSize.
                        headerSize += 8;
                        atomSize = scratch.readUnsignedLong();
                    }

                    // 'mpvd': the motion photo video box
                    if (atomType == 1836086884) {
                        // The input now stands just past the header, at the start of the payload.
                        long position = ((ExtractorInput) input).position;
                        metaPosition = position;
                        long metaSize = atomSize;
                        // Example: a box starting at 1000 with an 8-byte header and size 5008
                        // gives position 1008, box start 1000 and payload length 5000.
                        SeekMap2 seekMap2 =
                                new Mp4SeekMap(
                                        0L,
                                        position - headerSize,
                                        -9223372036854775807L,
                                        metaPosition,
                                        metaSize - headerSize);
                        ExtractorOutput extractorOutput = output;
                        extractorOutput.getClass();
                        Track6 track =
                                extractorOutput.track(1024, 4);
                        MediaFormatBuilder formatBuilder =
                                new MediaFormatBuilder();
                        formatBuilder.mimeType = MimeTypes.normalize("image/heic");
                        SeekMap2[] entries = {seekMap2};
                        formatBuilder.metadata = new Metadata2(entries);
                        KeyBuilder.applyFormat(formatBuilder, track);
                        // Samples are not read here; the next loop pass sets up the delegate.
                        state = STATE_HANDING_OFF;
                    } else {
                        state = STATE_SKIPPING_ATOM;
                    }
                    break;
                case STATE_SKIPPING_ATOM:
                    ((ExtractorInput) input).skipFully((int) (atomSize - headerSize), false);
                    // Clearing headerSize makes the next pass read a fresh header instead of
                    // reusing this box's size and type.
                    headerSize = 0;
                    state = STATE_READING_ATOM;
                    break;
                case STATE_HANDING_OFF:
                    // An existing delegate is kept.
                    if (mp4Extractor == null) {
                        mp4Extractor =
                                new Mp4Extractor(
                                        MultiRoleFactory.DEFAULT, 8);
                    }
                    positionedInput =
                            new LoadCallback(
                                    (ExtractorInput) input, metaPosition);
                    // If the payload is not recognised, the extractor ends exactly as when no box
                    // is found.
                    if (mp4Extractor.sniff(positionedInput)) {
                        mp4Extractor.init(
                                new LoadCallback(
                                        metaPosition,
                                        output,
                                        (byte) 6));
                        state = STATE_READING_SAMPLE;
                    } else {
                        output.getClass();
                        output.endTracks();
                        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                        state = STATE_ENDED;
                    }
                    break;
                case STATE_READING_SAMPLE:
                    // Rebuilt on the first sample read or when the caller switches inputs, always
                    // offset by metaPosition.
                    if (positionedInput == null || input != lastInput) {
                        lastInput = (ExtractorInput) input;
                        positionedInput = new LoadCallback(
                                lastInput, metaPosition);
                    }
                    int result = mp4Extractor.read(positionedInput, frameHolder);
                    // A position the delegate writes into frameHolder is relative to metaPosition,
                    // so it is shifted into file terms; e.g. 200 with metaPosition 1008 becomes
                    // 1208.
                    if (result == 1) {
                        frameHolder.position += metaPosition;
                    }
                    return result;
                case STATE_ENDED:
                    // Every call after the end keeps returning -1.
                    return -1;
                default:
                    Logger2.unexpectedState();
                    return 0;
            }
        }
    }

    @Override
    public void release() {
        // Only drops the reference; seek(0) likewise drops and later recreates it.
        if (mp4Extractor != null) {
            mp4Extractor.getClass();
            mp4Extractor = null;
        }
    }

    /**
     * The state values compared against the byte state field in read and seek.
     */
    private static final int STATE_READING_ATOM = 0;
    private static final int STATE_SKIPPING_ATOM = 1;
    private static final int STATE_HANDING_OFF = 2;
    private static final int STATE_READING_SAMPLE = 3;
    private static final int STATE_ENDED = 4;

}
