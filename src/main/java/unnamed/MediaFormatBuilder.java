/*
 * Mutable set of media format fields that is filled in before a format is built. The no-argument
 * constructor marks most numeric fields unset with -1, while the int constructor leaves every
 * field at its Java default.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import java.util.List;

public final class MediaFormatBuilder {
    public String codecs;
    public TimedEntryList metadata;
    public String containerMimeType;
    public String language;
    public AdRequest3 colorInfo;
    public CueSource sampleStreamType;
    public String sampleMimeType;
    public int maxInputSize;
    public byte[] projectionData;
    public float pixelWidthHeightRatio;
    public int rotationDegrees;
    public float frameRate;
    public int width;
    public int height;
    public List initializationData;
    public DrmInitData drmInitData;
    public long subsampleOffsetUs;
    public int bitrate;
    public int accessibilityChannel;
    public int selectionPriority;
    public String mimeType;
    public int channelMask;
    public int stereoLayout;
    public int channelCount;
    public int sampleRate;
    public int dolbyProfile;
    public int pcmEncoding;
    public int encoderDelay;
    public int encoderPadding;
    public int auxiliaryValue;
    public int pcmFrameSize;
    public String label;
    public String description;
    public int bufferSize;
    public int channelLayout;
    public boolean forced;
    public boolean hasDefault;
    public int cueMinDurationMs;
    public float volume;
    public int cryptoType;
    public int maxWidth;
    public int maxHeight;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public int cryptoMode;

    public MediaFormatBuilder() {
        CueIterator cueIterator = CueSource.EMPTY_ITERATOR;
        // Starts with the empty cue source rather than null.
        this.sampleStreamType = EmptyCueSource.EMPTY;
        this.frameRate = -1.0f;
        this.width = -1;
        this.height = -1;
        this.channelCount = -1;
        this.sampleRate = -1;
        // Unlike the -1 defaults, the offset starts at Long.MAX_VALUE, volume at 1.0 and
        // pcmFrameSize at 1, while cryptoMode and selectionPriority start at 0.
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.pcmEncoding = -1;
        this.encoderDelay = -1;
        this.encoderPadding = -1;
        this.rotationDegrees = -1;
        this.cryptoType = -1;
        this.pixelWidthHeightRatio = -1.0f;
        this.volume = 1.0f;
        this.maxWidth = -1;
        this.maxHeight = -1;
        this.tileCountHorizontal = -1;
        this.tileCountVertical = -1;
        this.channelMask = -1;
        this.channelLayout = -1;
        this.cueMinDurationMs = -1;
        this.pcmFrameSize = 1;
        this.stereoLayout = -1;
        this.auxiliaryValue = -1;
        this.cryptoMode = 0;
        this.selectionPriority = 0;
    }

    public final void setPixelWidthHeightRatio(float f) {
        // Accepts the default -1 or any positive ratio. Zero, other negatives and NaN fail the
        // check, because NaN compares false both with -1 and with 0.
        boolean z = f == -1.0f || f > 0.0f;
        ArgumentChecks.checkArgument(z);
        this.pixelWidthHeightRatio = f;
    }

    /**
     * Sets nothing, so fields keep Java defaults: width, height and channelCount are 0 rather than
     * -1, frameRate and volume are 0.0, and sampleStreamType is null.
     */
    public MediaFormatBuilder(int i) {
    }
}
