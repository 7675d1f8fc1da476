/*
 * Tracks the current sample of one track while its samples are written, reading flags from a
 * whole-track sample table or, inside a fragment, from per-fragment state. advance steps through
 * samples and runs, currentSampleFlags reports the current sample's flags, and writeEncryptionData
 * writes the sample's encryption header to the output. reset sets every counter and the fragment
 * state back to zero; the constructor calls it once.
 */
package unnamed;

public final class FrameWriter {

    public int runIndex;

    public int sampleInRun;

    public int firstOutputIndex;

    public int sampleIndex;

    public boolean inFragment;

    public Format2 format;

    public final TrackWrapper output;

    public RunEncoder sampleTable;

    public TrackState defaults;

    public Format2 matchedFormat;

    public final ByteStream scratch;

    public final ByteStream signalByte;

    public final ByteStream defaultIv;

    public final StateBuffer fragment = new StateBuffer((byte) 1);

    public FrameWriter(TrackWrapper trackWrapper, RunEncoder runEncoder, TrackState trackState, Format2 format) {
        this.output = trackWrapper;
        this.sampleTable = runEncoder;
        this.defaults = trackState;
        this.format = format;
        this.scratch = new ByteStream();
        this.signalByte = new ByteStream(1);
        this.defaultIv = new ByteStream();
        // A format that the run-format check accepts is kept as matchedFormat; only for other
        // formats is the output configured here.
        if (FormatUtils.isRunFormat(format.mimeType)) {
            this.matchedFormat = format;
        }
        this.sampleTable = runEncoder;
        this.defaults = trackState;
        if (this.matchedFormat == null) {
            trackWrapper.configure(this.format);
        }
        reset();
    }

    public final void reset() {
        StateBuffer stateBuffer = this.fragment;
        stateBuffer.runCount = 0;
        stateBuffer.nextDecodeTime = 0L;
        stateBuffer.decodeTimeFromHeader = false;
        stateBuffer.sideEnabled = false;
        stateBuffer.spanEnabled = false;
        stateBuffer.encryptionBox = null;
        this.sampleIndex = 0;
        this.runIndex = 0;
        this.sampleInRun = 0;
        this.firstOutputIndex = 0;
        this.inFragment = false;
    }

    public final int currentSampleFlags() {
        int i;
        // Outside a fragment the flags come from the sample table; inside one, a sync entry maps
        // to 1 and anything else to 0.
        if (!this.inFragment) {
            i = this.sampleTable.frameFlags[this.sampleIndex];
        } else {
            i = this.fragment.syncFlags[this.sampleIndex] ? 1 : 0;
        }
        // Bit 30 is added when an encryption entry applies to the current sample.
        return encryptionEntry() != null ? i | 1073741824 : i;
    }

    public final boolean advance() {
        this.sampleIndex++;
        // Outside a fragment only the sample index moves, and false is returned.
        if (!this.inFragment) {
            return false;
        }
        int i = this.sampleInRun + 1;
        this.sampleInRun = i;
        int[] runLengths = this.fragment.runLengths;
        int i2 = this.runIndex;
        // Reaching the run's length moves on to the next run and returns false. With run lengths
        // {3,2}, the first two advances return true, the third moves to run 1 and returns false,
        // and the fourth returns true.
        if (i == runLengths[i2]) {
            this.runIndex = i2 + 1;
            this.sampleInRun = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns the number of bytes written, or 0 when no encryption entry applies; clearBytes is
     * added to the first subsample's clear count.
     */
    public final int writeEncryptionData(int sampleSize, int clearBytes) {
        RunEntry runEntry = encryptionEntry();
        if (runEntry == null) {
            return 0;
        }
        int ivSize = runEntry.ivSize;
        StateBuffer stateBuffer = this.fragment;
        ByteStream ivData;
        // A non-zero per-sample IV size reads the IV from the fragment's encryption data; a zero
        // size falls back to the entry's constant IV, and its length becomes the size.
        if (ivSize != 0) {
            ivData = (ByteStream) stateBuffer.encryptionData;
        } else {
            byte[] iv = runEntry.defaultIv;
            ivSize = iv.length;
            ivData = this.defaultIv;
            ivData.setData(ivSize, iv);
        }
        // Subsample data comes from the fragment only when side data is enabled and flagged for
        // this sample; extra clear bytes on their own also force a subsample section.
        boolean subsampled = stateBuffer.sideEnabled && stateBuffer.subsampleFlags[this.sampleIndex];
        boolean writeSubsamples = subsampled || clearBytes != 0;
        ByteStream signal = this.signalByte;
        // High bit marks that subsample data follows; the low bits carry the IV size.
        signal.data[0] = (byte) ((writeSubsamples ? 128 : 0) | ivSize);
        signal.setPosition(0);
        this.output.write(signal, 1, 1);
        this.output.write(ivData, ivSize, 1);
        if (!writeSubsamples) {
            return ivSize + 1;
        }
        ByteStream byteStream = this.scratch;
        // Without stored subsamples, one is built: count 1, the low byte of clearBytes as the
        // clear count, and sampleSize as a four-byte big-endian encrypted count. For example,
        // clearBytes 5 and size 300 give 00 01 00 05 00 00 01 2C, and ivSize plus 9 is returned.
        if (!subsampled) {
            byteStream.resize(8);
            byte[] data = byteStream.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = 0;
            data[3] = (byte) clearBytes;
            data[4] = (byte) ((sampleSize >> 24) & 255);
            data[5] = (byte) ((sampleSize >> 16) & 255);
            data[6] = (byte) ((sampleSize >> 8) & 255);
            data[7] = (byte) (sampleSize & 255);
            this.output.write(byteStream, 8, 1);
            return ivSize + 9;
        }
        ByteStream encryptionData = (ByteStream) stateBuffer.encryptionData;
        // The count is read and the position stepped back two bytes, so the whole block is copied
        // with its count; each subsample takes 6 bytes, so 3 subsamples make 20.
        int subsampleCount = encryptionData.readUnsignedShort();
        encryptionData.reset(-2);
        int length = (subsampleCount * 6) + 2;
        if (clearBytes != 0) {
            byteStream.resize(length);
            byte[] data = byteStream.data;
            encryptionData.readBytes(data, 0, length);
            // The first subsample's two-byte clear count grows by clearBytes; for example, 10 plus
            // 4 stores 14.
            int clear = (((data[2] & 255) << 8) | (data[3] & 255)) + clearBytes;
            data[2] = (byte) ((clear >> 8) & 255);
            data[3] = (byte) (clear & 255);
        } else {
            // With no extra clear bytes, the stored block is written straight from the fragment
            // data.
            byteStream = encryptionData;
        }
        this.output.write(byteStream, length, 1);
        return ivSize + 1 + length;
    }

    /**
     * Applies only inside a fragment: the fragment's own entry is used if set, otherwise the
     * track's entry at the header's description index; an unencrypted entry counts as none.
     */
    public final RunEntry encryptionEntry() {
        if (this.inFragment) {
            StateBuffer stateBuffer = this.fragment;
            TrackState header = (TrackState) stateBuffer.header;
            int descriptionIndex = header.descriptionIndex;
            RunEntry runEntry = (RunEntry) stateBuffer.encryptionBox;
            if (runEntry == null) {
                RunEntry[] entries = this.sampleTable.track.encryptionBoxes;
                if (entries == null) {
                    runEntry = null;
                } else {
                    runEntry = entries[descriptionIndex];
                }
            }
            if (runEntry != null && runEntry.encrypted) {
                return runEntry;
            }
        }
        return null;
    }
}
