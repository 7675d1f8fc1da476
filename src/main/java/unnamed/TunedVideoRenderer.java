/*
 * Video renderer that sends decoded frames through a pending sink and thins frames to each
 * stream's frame interval: output buffers on any API level, input buffers from API 34. Input and
 * output each keep a next-expected time in the shared FrameTimingState. Early buffers are skipped,
 * and kept ones push that time forward by the interval. Lifecycle hooks attach the sink delegate,
 * signal end of input for the last item in a group and clear timing on seeks.
 */
package unnamed;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;

import androidx.media3.common.Format;

import java.nio.ByteBuffer;

public final class TunedVideoRenderer extends CodecVideoRenderer {
    public final RendererFactory config;
    public final PendingVideoSink frameReleaseHelper;
    public long streamStartPositionUs;
    public Defaults colorInfo;
    public final FrameTimingState timing;
    public boolean hdrRequested;

    public TunedVideoRenderer(RendererFactory renderersFactory, Context context, Handler handler, VideoEventListener videoRendererEventListener, PendingVideoSink pendingVideoSink) {
        super(buildConfig(context, handler, videoRendererEventListener, pendingVideoSink));
        config = renderersFactory;
        frameReleaseHelper = pendingVideoSink;
        // Every timing field starts at the sentinel -9223372036854775807, which the code compares
        // against to mean "not yet set".
        FrameTimingState timingState = new FrameTimingState();
        timingState.nextInputTimeUs = -9223372036854775807L;
        timingState.nextOutputTimeUs = -9223372036854775807L;
        timingState.frameIntervalUs = -9223372036854775807L;
        timingState.skippedInputTimeUs = -9223372036854775807L;
        this.timing = timingState;
        Log2 log2 = Defaults.DEFAULT;
        this.colorInfo = Alignment.EMPTY;
    }

    private static RendererBuilder buildConfig(Context context, Handler handler, VideoEventListener videoRendererEventListener, PendingVideoSink pendingVideoSink) {
        RendererBuilder builder = new RendererBuilder(context);
        builder.codecSelector = IllegalStateReporter.DEFAULT_CODEC_SELECTOR;
        builder.adapterFactory = new CodecAdapterFactory(context, (byte) 0);
        builder.joiningTimeMs = 5000;
        builder.eventHandler = handler;
        builder.eventListener = videoRendererEventListener;
        builder.maxDroppedFrames = 50;
        builder.minOperatingRate = 30.0f;
        builder.videoSink = pendingVideoSink;
        return builder;
    }

    /**
     * With decoder fallback on and no delegate attached yet, excluded codec names are rejected;
     * otherwise isCodecSupported decides.
     */
    @Override
    public final boolean supportsFormat(CodecInfo format) {
        if (this.config.enableDecoderFallback && this.frameReleaseHelper.delegate == null && CodecVideoRenderer.isExcludedCodec(format.name)) {
            return false;
        }
        return isCodecSupported(format);
    }

    /**
     * colorInfo is the effect set taken from the current period in onStreamChanged.
     */
    @Override
    public final void configureCodec(FrameSink sink, Format format, int i) {
        sink.onInputStreamChanged(1, i, outputStreamInfo.startPositionUs, format, this.colorInfo);
    }

    @Override
    public final long getStreamStartPositionUs() {
        return this.streamStartPositionUs;
    }

    /**
     * The color-transfer request is added only on API 31 and above, and only when hdrRequested is
     * set.
     */
    @Override
    public final MediaFormat createCodecMediaFormat(Format format, String codecMimeType, IntTriple codecMaxValues, float codecOperatingRate, boolean deviceNeedsNoPostProcessWorkaround, int tunnelingAudioSessionId) {
        MediaFormat mediaFormat = super.createCodecMediaFormat(format, codecMimeType, codecMaxValues, codecOperatingRate, deviceNeedsNoPostProcessWorkaround, tunnelingAudioSessionId);
        if (this.hdrRequested && Build.VERSION.SDK_INT >= 31) {
            mediaFormat.setInteger("color-transfer-request", 3);
        }
        return mediaFormat;
    }

    /**
     * Sets flag 32 only on the input buffer whose time updateFrameTiming last recorded as skipped;
     * below API 34 the base flags pass through unchanged.
     */
    @Override
    public final int getAdditionalSupportFlags(InputBuffer decoderInputBuffer) {
        int flags = super.getAdditionalSupportFlags(decoderInputBuffer);
        return Build.VERSION.SDK_INT >= 34 ? flags | (this.timing.skippedInputTimeUs == decoderInputBuffer.timeUs ? 32 : 0) : flags;
    }

    @Override
    public final void handleMessage(int what, Object object) {
        if (what == 17) {
            return;
        }
        super.handleMessage(what, object);
    }

    /**
     * Returns at once if the sink already has a delegate. Otherwise it attaches the factory's
     * FrameSink. With fallback on, an initialized sink, a live codec and a codec name that is not
     * excluded, it also redirects codec output to that sink's input surface.
     */
    public final void applyFrameOutputSurface() {
        PendingVideoSink pendingVideoSink = this.frameReleaseHelper;
        if (pendingVideoSink.delegate != null) {
            return;
        }
        RendererFactory renderersFactory = this.config;
        FrameSink sink = renderersFactory.mediaCodecSelector;
        sink.getClass();
        pendingVideoSink.setDelegate(sink);
        CodecAdapter adapter = this.codec;
        if (renderersFactory.enableDecoderFallback && sink.isInitialized() && adapter != null) {
            CodecInfo info = this.codecInfo;
            info.getClass();
            if (!CodecVideoRenderer.isExcludedCodec(info.name)) {
                adapter.setOutputSurface(sink.getInputSurface());
            }
        }
    }

    @Override
    public final void updateFrameTiming(InputBuffer bufferOnly) {
        Format format = this.inputFormat;
        int i = Build.VERSION.SDK_INT;
        FrameTimingState state = this.timing;
        // Input thinning needs API 34 and a known interval. A buffer is kept when format.r is
        // positive, when isBeforeNext says it is not early, or when flag 4 or 536870912 is set.
        // Kept buffers advance nextInputTimeUs; any other buffer's time goes into
        // skippedInputTimeUs.
        if (i >= 34) {
            if (state.frameIntervalUs != -9223372036854775807L) {
                long j = bufferOnly.timeUs;
                long j2 = state.nextInputTimeUs;
                format.getClass();
                if (format.r > 0 || !state.isBeforeNext(j, j2) || bufferOnly.hasFlag(4) || bufferOnly.hasFlag(536870912)) {
                    long j3 = state.nextInputTimeUs;
                    // The first kept buffer seeds the schedule. With an interval of 33333 and a
                    // first buffer at 0, next becomes 33333, and then 66666 after the next kept
                    // buffer, whatever that buffer's own time is.
                    state.nextInputTimeUs = (j3 == -9223372036854775807L ? bufferOnly.timeUs : j3) + state.frameIntervalUs;
                } else {
                    state.skippedInputTimeUs = bufferOnly.timeUs;
                }
            }
        } else {
            state.getClass();
        }
        super.updateFrameTiming(bufferOnly);
    }

    /**
     * With fallback on, the sink is detached and its pending actions are dropped. A live codec
     * with an allowed name is pointed at the sink's input surface, while one with an excluded name
     * is released.
     */
    @Override
    public final void onDisabled() {
        super.onDisabled();
        if (this.config.enableDecoderFallback) {
            PendingVideoSink pendingVideoSink = this.frameReleaseHelper;
            pendingVideoSink.setDelegate(null);
            pendingVideoSink.pendingActions.clear();
            CodecAdapter adapter = this.codec;
            if (adapter != null) {
                CodecInfo info = this.codecInfo;
                info.getClass();
                if (!CodecVideoRenderer.isExcludedCodec(info.name)) {
                    adapter.setOutputSurface(pendingVideoSink.getInputSurface());
                    return;
                }
                releaseCodec();
            }
        }
    }

    @Override
    public final boolean processOutputBuffer(long positionUs, long outputStreamStartPositionUs, CodecAdapter update, ByteBuffer handler, int tunnelingAudioSessionId, int bufferIndex, int format, long encodedAccessUnitCount, boolean bufferPresentationTimeUs, boolean isDecodeOnlyBuffer, Format isDecodeOnlyOutputStream) {
        // Buffer time minus the stream offset; this value is both checked against and used to seed
        // nextOutputTimeUs.
        long j = encodedAccessUnitCount - this.outputStreamInfo.streamOffsetUs;
        FrameTimingState state = this.timing;
        // An early buffer that is not decode-only is skipped and reported as handled, without
        // advancing the schedule.
        if (state.isBeforeNext(j, state.nextOutputTimeUs) && !isDecodeOnlyBuffer) {
            update.getClass();
            skipOutputBuffer(update, tunnelingAudioSessionId);
            return true;
        }
        // When the base renderer does not handle the buffer, the method returns before the
        // schedule moves, so nextOutputTimeUs advances only for handled buffers.
        if (!super.processOutputBuffer(positionUs, outputStreamStartPositionUs, update, handler, tunnelingAudioSessionId, bufferIndex, format, encodedAccessUnitCount, bufferPresentationTimeUs, isDecodeOnlyBuffer, isDecodeOnlyOutputStream)) {
            return false;
        }
        long j2 = state.frameIntervalUs;
        if (j2 != -9223372036854775807L) {
            long j3 = state.nextOutputTimeUs;
            // For example, an interval of 40000 with next unset and j of 120000 gives 160000;
            // after that, each handled frame adds 40000.
            state.nextOutputTimeUs = j3 == -9223372036854775807L ? j2 + j : j3 + j2;
        }
        return true;
    }

    @Override
    public final void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
        if (mayRenderStartOfStream) {
            applyFrameOutputSurface();
        }
        super.onEnabled(joining, mayRenderStartOfStream);
    }

    /**
     * Seeks clear the input, output and skipped times but keep frameIntervalUs, which is set per
     * stream in onStreamChanged.
     */
    @Override
    public final void onPositionReset(long positionUs, boolean joining, boolean doSleep) {
        super.onPositionReset(positionUs, joining, doSleep);
        FrameTimingState state = this.timing;
        state.nextInputTimeUs = -9223372036854775807L;
        state.nextOutputTimeUs = -9223372036854775807L;
        state.skippedInputTimeUs = -9223372036854775807L;
    }

    /**
     * After the base start runs, the sink is sent end of input when RendererFactory.isLastInGroup
     * holds for the current period.
     */
    @Override
    public final void onStarted() {
        super.onStarted();
        MediaTimeline mediaTimeline = timeline;
        MediaPeriodKey periodKey = mediaPeriodId;
        periodKey.getClass();
        if (RendererFactory.isLastInGroup(mediaTimeline, periodKey)) {
            this.frameReleaseHelper.signalEndOfInput();
        }
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        this.frameReleaseHelper.stop();
    }

    @Override
    public final void onStopping() {
        applyFrameOutputSurface();
        super.onStopping();
    }

    /**
     * Requires a single-period timeline. The frame-rate sentinel -2147483647 leaves the interval
     * unset; any other rate gives whole microseconds per frame, so 30 gives 1000000 / 30 = 33333.
     * These fields are set before the base call.
     */
    @Override
    public final void onStreamChanged(Format[] formats, long outputStreamStartPositionUs, long offsetUs, MediaPeriodKey mediaPeriodId) {
        Check.assertCondition(timeline.getPeriodCount() == 1);
        SequenceItem periodPositionUs = MediaUiUtils2.getPeriodPosition(timeline, mediaPeriodId);
        this.streamStartPositionUs = MediaUiUtils2.getRemainingDuration(timeline, mediaPeriodId, outputStreamStartPositionUs);
        this.colorInfo = periodPositionUs.effectSet.effects;
        FrameTimingState state = this.timing;
        state.getClass();
        int i = periodPositionUs.frameRate;
        state.frameIntervalUs = i == -2147483647 ? -9223372036854775807L : 1000000L / i;
        super.onStreamChanged(formats, outputStreamStartPositionUs, offsetUs, mediaPeriodId);
    }
}
