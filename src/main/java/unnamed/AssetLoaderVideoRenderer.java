/*
 * Feeds decoded video frames from a decoder into a sample consumer's input surface, and adapts
 * color handling and decoder settings to the device. configureCodec checks the input format
 * against device and SDK limits, builds the MediaFormat, creates the decoder through the factory's
 * ErrorFactory, and records the decoder name, adapter and pending-frame limit. onQueueInputBuffer
 * records timestamps of input that comes before the reset position, and processOutputBuffer later
 * drops outputs with those timestamps, outputs before the stream offset and, when a target rate is
 * set, frames that come too soon; the rest are rendered. configureCodec must run before
 * processOutputBuffer, which reads codecAdapter and lastOutputIndex.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.os.Build;
import android.util.Pair;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.Objects;

public final class AssetLoaderVideoRenderer extends AssetLoaderBaseRenderer {
    public final CodecFactory codecFactory;
    /**
     * Raw input timestamps whose decoded frames must be dropped; an entry is removed when its
     * matching output is dropped.
     */
    public final ArrayList pendingTimestamps;
    public final LogSessionId logSessionId;
    public final int outputMode;
    /**
     * Minimum spacing between rendered frames, or C.TIME_UNSET when no target rate was given.
     */
    public final long frameIntervalUs;
    /**
     * Starts at -1, and after configureCodec holds the decoder's maxPendingFrameCount; it caps how
     * many frames the consumer may hold and scales getDurationToProgressUs.
     */
    public int lastOutputIndex;
    /**
     * Earliest adjusted time the next frame may have while frame spacing is on; it stays unset
     * until the first frame renders.
     */
    public long lastFrameTimeUs;

    public AssetLoaderVideoRenderer(
            CodecFactory codecFactory,
            int outputMode,
            SourceFactory factory,
            EventDispatcher eventDispatcher,
            LogSessionId logSessionId,
            int targetFps) {

        super(C.TRACK_TYPE_VIDEO, factory, eventDispatcher);

        this.codecFactory = codecFactory;
        this.outputMode = outputMode;
        this.logSessionId = logSessionId;
        this.pendingTimestamps = new ArrayList();
        this.lastOutputIndex = -1;
        this.lastFrameTimeUs = C.TIME_UNSET;
        // Integer microsecond division: a target of 30 fps gives 1000000 / 30 = 33333 us between
        // frames.
        this.frameIntervalUs = targetFps != C.RATE_UNSET_INT ? 1000000L / targetFps : C.TIME_UNSET;
    }

    @Override
    public final void configureCodec(Format format) throws ExportFailure {
        Objects.requireNonNull(sampleConsumer);
        // Tone-mapping is requested only for HDR input in output mode 1; in any other mode no
        // tone-mapping request is added to the MediaFormat.
        boolean hdrToSdrTonemapping = ColorSpec.isTransferHdr(format.colorInfo) && outputMode == 1;
        Surface surface = sampleConsumer.getInputSurface();
        // The consumer must already expose an input surface, because decoded frames are rendered
        // straight into it.
        Objects.requireNonNull(surface);
        ErrorFactory errorFactory = (ErrorFactory) codecFactory.decoderFactory;
        Context toneMappingContext = errorFactory.context;
        if (ColorSpec.isTransferHdr(format.colorInfo)) {
            if (hdrToSdrTonemapping) {
                int sdkInt = Build.VERSION.SDK_INT;
                // The tone-mapping checks run before the decode check, so a device below SDK 31
                // fails with the tone-mapping message, even below SDK 29.
                if (sdkInt < 31) {
                    throw ErrorFactory.unsupportedFormat(format, "Tone-mapping HDR is not supported on this device.");
                }
                ColorSpec colorInfo = format.colorInfo;
                Objects.requireNonNull(colorInfo);
                int colorTransfer = colorInfo.colorTransfer;
                // The remaining checks reject particular builds and models, some only for certain
                // transfer values or for SDK levels below 34.
                if (Build.MANUFACTURER.equals("Google") && Build.ID.startsWith("TP1A")) {
                    throw ErrorFactory.unsupportedFormat(format, "Tone-mapping HDR is not supported on this device.");
                }
                if (colorTransfer == 7
                        && (Build.MODEL.startsWith("SM-F936")
                        || Build.MODEL.startsWith("SM-F916")
                        || Build.MODEL.startsWith("SM-F721")
                        || Build.MODEL.equals("SM-X900"))) {
                    throw ErrorFactory.unsupportedFormat(format, "Tone-mapping HDR is not supported on this device.");
                }
                if (sdkInt < 34) {
                    if (colorTransfer == 6 && Build.MODEL.startsWith("SM-F936")) {
                        throw ErrorFactory.unsupportedFormat(format, "Tone-mapping HDR is not supported on this device.");
                    }
                }
            }
            // HDR decoding, with or without tone-mapping, needs SDK 29 or later.
            if (Build.VERSION.SDK_INT < 29) {
                throw ErrorFactory.unsupportedFormat(format, "Decoding HDR is not supported on this device.");
            }
        }

        // Below SDK 31, HEVC input of at least 7680 by 4320 is refused on two models before any
        // decoder is created.
        if (Build.VERSION.SDK_INT < 31
                && format.width >= 7680
                && format.height >= 4320
                && format.sampleMimeType != null
                && format.sampleMimeType.equals("video/hevc")) {
            if (Build.MODEL.equals("SM-F711U1") || Build.MODEL.equals("SM-F926U1")) {
                throw ErrorFactory.unsupportedFormat(format, "Decoding 8k is not supported on this device.");
            }
        }

        // On one device below SDK 30, the frame rate is replaced with -1 through a rebuilt Format
        // before the MediaFormat is built.
        if (Build.VERSION.SDK_INT < 30 && Build.DEVICE.equals("joyeuse")) {
            FormatBuilder builder = format.buildUpon();
            builder.setFrameRate(-1.0f);
            format = new Format(builder);
        }

        android.media.MediaFormat mediaFormat =
                MediaFormats.fromFormat(format);

        // Frame dropping is turned off only when both the device and the app's target SDK are at
        // least 29.
        if (Build.VERSION.SDK_INT >= 29
                && toneMappingContext.getApplicationInfo().targetSdkVersion >= 29) {
            mediaFormat.setInteger("allow-frame-drop", 0);
        }

        // The decoder itself is asked to tone-map through the color transfer request key, which
        // needs SDK 31; lower levels were already rejected above.
        if (Build.VERSION.SDK_INT >= 31 && hdrToSdrTonemapping) {
            mediaFormat.setInteger("color-transfer-request", 3);
        }

        // Profile and level are added only when the format yields a pair for them.
        Pair profileAndLevel = CodecProfiles.profileAndLevel(format);
        if (profileAndLevel != null) {
            MediaFormats.maybeSetInteger(mediaFormat, "profile", (Integer) profileAndLevel.first);
            MediaFormats.maybeSetInteger(mediaFormat, "level", (Integer) profileAndLevel.second);
        }
        if (Build.VERSION.SDK_INT >= 35)
            mediaFormat.setInteger("importance", 2000);

        // For example, 1280x720 gives 921600 pixels, which is below the threshold, so the flag
        // stays false on any model; larger frames set it only on the three listed models.
        int pixelCount = format.width * format.height;
        boolean isLowEndDevice = pixelCount >= 2073600 && (
                AsciiStrings.equalsIgnoreCase(Build.MODEL, "vivo 1906")
                        || AsciiStrings.equalsIgnoreCase(Build.MODEL, "redmi 7a")
                        || AsciiStrings.equalsIgnoreCase(Build.MODEL, "redmi 8")
        );

        // The results are stored only after creation returns, so a throwing createDecoder leaves
        // codecAdapter, decoderName and lastOutputIndex unchanged.
        CodecWrapper adapter = errorFactory.createDecoder(mediaFormat, format, surface, isLowEndDevice, logSessionId);

        codecFactory.decoderName = adapter.getName();
        codecAdapter = adapter;
        lastOutputIndex = adapter.maxPendingFrameCount;
    }

    @Override
    public final void onOutputStreamChanged(Format format) {
        // do nothing
    }

    @Override
    public final Format getCorrectedInputFormat(Format format) {
        // In output mode 3, HDR color info on the input is replaced by the SDR default, so callers
        // get an SDR input format.
        if (outputMode == 3
                && ColorSpec.isTransferHdr(format.colorInfo)) {

            FormatBuilder builder = format.buildUpon();
            builder.colorInfo = ColorSpec.SDR_DEFAULT;
            return new Format(builder);
        }
        return format;
    }

    @Override
    public final Format getOutputFormat(Format format) {
        // Missing or invalid color info falls back to the SDR default.
        ColorSpec colorInfo =
                (format.colorInfo != null && format.colorInfo.isValid())
                        ? format.colorInfo
                        : ColorSpec.SDR_DEFAULT;

        // With tone-mapping (mode 1), HDR output is described as SDR, which matches the color
        // transfer request set in configureCodec.
        ColorSpec effective =
                (outputMode == 1
                        && ColorSpec.isTransferHdr(colorInfo))
                        ? ColorSpec.SDR_DEFAULT
                        : colorInfo;

        FormatBuilder builder = format.buildUpon();
        builder.colorInfo = effective;
        return new Format(builder);
    }

    @Override
    public final boolean processOutputBuffer()
            throws ExportFailure {

        // Once the decoder has ended, end of input is passed on to the consumer and no more output
        // is taken.
        if (codecAdapter.isEnded()) {
            sampleConsumer.signalEndOfInput();
            outputStreamEnded = true;
            return false;
        }

        CodecWrapper adapter = codecAdapter;
        // fetchOutput(false) reports whether an output buffer is ready; without one, nothing is
        // consumed on this call.
        MediaCodec.BufferInfo info = adapter.fetchOutput(false) ? adapter.outputBufferInfo : null;
        if (info == null) return false;

        long rawUs = info.presentationTimeUs;
        // Timestamps are shifted by the stream offset, and frames that land before zero are
        // dropped; returning true reports that a buffer was consumed.
        long adjustedUs = rawUs - streamOffsetUs;
        if (adjustedUs < 0) {
            adapter.dropOutputBuffer();
            return true;
        }

        // Linear search for a raw timestamp recorded in onQueueInputBuffer; one entry is removed
        // for each dropped frame, so duplicate timestamps drop one frame each.
        for (int i = 0, n = pendingTimestamps.size(); i < n; i++) {
            if (((Long) pendingTimestamps.get(i)).longValue() == rawUs) {
                pendingTimestamps.remove(i);
                adapter.dropOutputBuffer();
                return true;
            }
        }

        long lastUs = lastFrameTimeUs;
        long frameInterval = frameIntervalUs;

        // Frame spacing example: with a 33333 us interval and a first frame at 0, the threshold
        // becomes 33333, so a frame at 16666 is dropped and one at 33400 renders.
        if (frameInterval != C.TIME_UNSET && lastUs != C.TIME_UNSET && adjustedUs < lastUs) {
            adapter.dropOutputBuffer();
            return true;
        }

        int outputIndex = sampleConsumer.getPendingFrameCount();

        // When the consumer already holds as many frames as the decoder's pending limit, the
        // buffer is neither rendered nor dropped, and false ends this pass.
        if (outputIndex == lastOutputIndex) {
            return false;
        }

        // A frame is rendered only after the consumer accepts its adjusted timestamp; on refusal
        // it is neither rendered nor dropped.
        if (!sampleConsumer.registerFrame(adjustedUs)) {
            return false;
        }

        adapter.renderOutputBuffer(true, adjustedUs);

        // The threshold advances from the previous threshold rather than from the frame's time, so
        // after 33400 renders it moves to 66666, and the schedule stays on a fixed grid.
        if (frameInterval != C.TIME_UNSET) {
            lastFrameTimeUs =
                    lastUs == C.TIME_UNSET
                            ? adjustedUs + frameInterval
                            : lastUs + frameInterval;
        }

        return true;
    }

    @Override
    public final void onQueueInputBuffer(InputBuffer buffer) {
        // The timestamp is recorded unless the buffer is at or after the last reset position or,
        // with flag bit 0x1 set and a threshold known, lies at least that threshold past the first
        // frame time.
        long lastCheckedUs   = decodeOnlyThresholdUs;
        long firstFrameUs    = this.firstFrameUs;
        RendererConfig bufferStage = renderConfig;
        // getClass() throws NullPointerException when no render config is set.
        bufferStage.getClass();
        // Buffers past the threshold are kept even when they precede the reset position.
        if ((bufferStage.getFlags() & 0x1) != 0
                && lastCheckedUs != C.TIME_UNSET
                && buffer.timeUs - firstFrameUs >= lastCheckedUs) {
            return;
        } else if (buffer.timeUs >= lastResetPositionUs) {
            return;
        }
        // Autoboxed to Long; processOutputBuffer compares it with the raw output time.
        pendingTimestamps.add(buffer.timeUs);
    }

    @Override
    public final boolean shouldDropInputBuffer(InputBuffer buffer) {
        // For buffers without flag 4, the timestamp is shifted by the stream offset only while no
        // decoder exists; this method never asks for a drop.
        if (!buffer.hasFlag(4)) {
            // getClass() makes a buffer with null data fail here with NullPointerException.
            buffer.data.getClass();
            CodecWrapper adapter = codecAdapter;
            if (adapter == null) {
                buffer.timeUs -= streamOffsetUs;
            }
        }
        return false;
    }

    @Override
    public final long getDurationToProgressUs(final long positionUs, final long elapsedRealtimeUs) {
        // In state 1 progress is rechecked after one second; before configureCodec, when the limit
        // is -1, after 10 ms; otherwise after 2 ms per allowed pending frame, so a limit of 5
        // gives 10000 us.
        if (state == 1) {
            return 1000000L;
        }
        int maxPendingFrames = lastOutputIndex;
        if (maxPendingFrames == -1) {
            return 10000L;
        }
        return maxPendingFrames * 2000L;
    }

    @Override
    public final String getName() {
        return "ExoAssetLoaderVideoRenderer";
    }
}
