/*
 * Declares the operations of a video renderer: enabling it and starting a stream with a format,
 * base time, flags and effects, then rendering for a position and duration. It also covers frame
 * handling and dropping, output surface, speed and scaling control, readiness queries, and the
 * stop, disable, reset, flush and release lifecycle calls.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoRenderer {

    void enable();

    void startStream(Format2 format, long baseTimeMs, int flags, List pendingEffects);

    void setEffects(List pendingEffects);

    void render(long startPositionUs, long durationUs) throws th7;

    void setFrameDropping(boolean frameDropping);

    boolean handleFrame(long framePresentationTime, FrameHandler frameHandler);

    void setStreamOffset(long streamOffsetUs);

    void setStarted(boolean started);

    void stop();

    void onDisabled();

    void onReset();

    void release();

    void flush();

    boolean isInitialized();

    /**
     * The surface is set together with a GridPosition, while getOutputSurface and
     * clearOutputSurface read and remove it without one.
     */
    void setOutputSurface(Surface surface, GridPosition viewport);

    void setPlaybackSpeed(float speed);

    Surface getOutputSurface();

	boolean supportsFormat(Format2 format);

    void clearOutputSurface();

    void setListener(FrameMetadataListener listener);

    void setVideoScalingMode(int scalingMode);

    boolean isReady();

    boolean shouldDropFrame(boolean shouldDropToKeyFrame);

    void onVideoSizeChanged(tg7 videoSize);
}
