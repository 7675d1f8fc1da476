/*
 * Image renderer that passes decoded bitmaps to a VideoSink as timed frames. onStreamChanged
 * records the stream start, sets the sink's time offset, builds a 30 fps FrameSequence and marks
 * the format pending. The next processOutputBitmap then derives a raw-image format from that
 * bitmap's size and configures the sink before queueing. onPositionReset rebuilds the sequence
 * after a non-joining seek, render drives the sink after the base renderer, and isEnded waits for
 * the input, the sink and the sequence to finish.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.image.ImageOutput;

public final class ImageSequenceRenderer extends ImageRendererBase {
    public final VideoSink videoSink;
    public Defaults streamOffset;
    public long streamStartUs;
    public OutputListener outputListener;
    public FrameReadyListener frameReadyListener;
    public Format lastFormat;
    public FrameSequence frameSequence;
    /**
     * Set on each stream change and cleared once the sink is configured, so the sink is configured
     * once per stream, from the first bitmap.
     */
    public boolean formatPending;
    /**
     * Passed to configure and then set to 2. onEnabled stores 0 when the start of the stream may
     * be rendered and 1 otherwise, so only the first configure after enabling sees 0 or 1.
     */
    public int outputStage;
    public boolean isStarted;

    public ImageSequenceRenderer(FileRecordStore fileRecordStore, VideoSink videoSink) {
        super(fileRecordStore, ImageOutput.NO_OP);
        this.videoSink = videoSink;
        // Ensures Defaults is initialized before its empty instance is used.
        Log2 log2 = Defaults.INITIAL;
        streamOffset = DefaultsArray.EMPTY;
        // Stays at this sentinel until onStreamChanged replaces it; processOutputBitmap asserts
        // that it has been replaced.
        streamStartUs = -9223372036854775807L;
    }

    @Override
    public final boolean processOutputBitmap(long positionUs, Bitmap bitmap, long presentationTimeUs) {
        if (formatPending) {
            Check.assertCondition(this.streamStartUs != -9223372036854775807L);
            // The format comes from the bitmap itself: a 1920x1080 bitmap yields a raw-image
            // format of 1920x1080 with SDR sRGB colour at 30 fps.
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.sampleMimeType = MimeTypeUtil.normalize("image/raw");
            formatBuilder.width = bitmap.getWidth();
            formatBuilder.height = bitmap.getHeight();
            formatBuilder.colorInfo = ColorProfile.SDR_SRGB;
            formatBuilder.setFrameRate(30.0f);
            Format format = lastFormat = new Format(formatBuilder);
            long streamStartUs = this.streamStartUs;
            int outputStage = this.outputStage;
            Defaults streamOffset = this.streamOffset;
            videoSink.configure(2, outputStage, streamStartUs, format, streamOffset);
            this.outputStage = 2;
            formatPending = false;
        }
        FrameSequence frameSequence = this.frameSequence;
        // frameSequence must already exist, built by onStreamChanged or onPositionReset, or
        // getClass throws.
        frameSequence.getClass();
        // If the sink refuses the bitmap, false is returned before commit, so no frame is
        // committed or reported. The format is not sent again, because formatPending is already
        // cleared.
        if (!videoSink.queueBitmap(bitmap, frameSequence)) {
            return false;
        }
        videoSink.commitFrame();
        MediaTimeline timeline = this.timeline;
        PeriodId periodId = this.periodId;
        periodId.getClass();
        if (RendererFactory.isLastInGroup(timeline, periodId)) {
            videoSink.releaseFrame();
        }
        FrameReadyListener frameReadyListener = this.frameReadyListener;
        if (frameReadyListener != null) {
            lastFormat.getClass();
            frameReadyListener.onFrameReady();
        }
        return true;
    }

    @Override
    public final boolean feedInput() throws PlaybackError {
        VideoSink videoSink = this.videoSink;
        // A sink that is already ready needs no input. Otherwise it is initialized with an empty
        // format, and an initialization failure becomes a renderer error with code 7000.
        if (videoSink.isReady()) {
            return true;
        }
        FormatBuilder formatBuilder = new FormatBuilder();
        Format format = new Format(formatBuilder);
        try {
            return videoSink.initialize(format);
        } catch (SinkException e) {
            throw createRendererException(e, format, false, 7000);
        }
    }

    @Override
    public final void handleMessage(int i, Object message) {
        // Message 7 sets the sink's output surface and 11 the output listener, where a null
        // message throws at getClass. Message 23 sets the frame listener and accepts null; every
        // other type goes to the base class.
        if (i != 7) {
            if (i == 11) {
                message.getClass();
                outputListener = (OutputListener) message;
                return;
            } else if (i == 23) {
                frameReadyListener = (FrameReadyListener) message;
                return;
            } else {
                super.handleMessage(i, message);
                return;
            }
        }
        message.getClass();
        OutputSurface outputSurfaceWrapper = (OutputSurface) message;
        this.videoSink.setOutputSurface(outputSurfaceWrapper);
    }

    @Override
    public final boolean isEnded() {
        // Ended only when input has ended, the sink has drained and the frame sequence is absent
        // or exhausted.
        if (
                inputStreamEnded &&
                videoSink.isEnded() &&
                (frameSequence == null || !frameSequence.hasNext())) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isReady() {
        if (isStarted) {
            return videoSink.isReadyAfter(super.isReady());
        }
        return super.isReady();
    }

    @Override
    public final void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
        // mayRenderStartOfStream true gives frameState 1, isStarted true and outputStage 0; false
        // gives 0, false and 1. Each enable installs a new SinkListener bound to this renderer.
        frameState = mayRenderStartOfStream ? 1 : 0;
        isStarted = mayRenderStartOfStream;
        outputStage = !mayRenderStartOfStream ? 1 : 0;
        SinkListener sinkListener = new SinkListener(this);
        videoSink.setListener(sinkListener);
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining, boolean offload) {
        // A joining reset keeps the sink and the sequence. Otherwise the sink is flushed and a new
        // sequence runs from positionUs to startPositionUs plus the period duration: 2,000,000
        // plus 5,000,000 ends at 7,000,000.
        if (!joining) {
            videoSink.flush(true);
            MediaTimeline timeline = this.timeline;
            PeriodId periodId = this.periodId;
            periodId.getClass();
            PeriodInfo periodInfo = MediaUiUtils2.getPeriodPosition(timeline, periodId);
            long startPositionUs = this.startPositionUs;
            long j = periodInfo.getDurationUs() + startPositionUs;
            this.frameSequence = new FrameSequence(positionUs, j, 30.0f);
        }
        super.onPositionReset(positionUs, joining, offload);
    }

    @Override
    public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, PeriodId mediaPeriodId) {
        Check.assertCondition(timeline.getPeriodCount() == 1);
        this.streamStartUs = startPositionUs;
        PeriodInfo periodInfo = MediaUiUtils2.getPeriodPosition(timeline, mediaPeriodId);
        // The sink's time offset is derived from the given period and offsetUs before the new
        // sequence is built; the timeline must hold exactly one period.
        long remainingDuration = MediaUiUtils2.getRemainingDuration(timeline, mediaPeriodId, offsetUs);
        videoSink.setStreamTimeOffset(remainingDuration);
        MediaTimeline timeline2 = this.timeline;
        PeriodId periodId2 = this.periodId;
        periodId2.getClass();
        PeriodInfo periodInfo2 = MediaUiUtils2.getPeriodPosition(timeline2, periodId2);
        long startPositionUs2 = this.startPositionUs;
        long j = startPositionUs2 + periodInfo2.getDurationUs();
        this.frameSequence = new FrameSequence(startPositionUs, j, 30.0f);
        this.streamOffset = periodInfo.period.id;
        this.formatPending = true;
        super.onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId);
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        try {
            super.render(positionUs, elapsedRealtimeUs);
            try {
                // Sink errors during render carry the sink's own format and code 7001. Everything
                // thrown is rethrown unchanged through sneakyThrow.
                videoSink.render(positionUs, elapsedRealtimeUs);
            } catch (SinkException e) {
                throw createRendererException(e, e.format, false, 7001);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
