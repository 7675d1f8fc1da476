/*
 * Stands in for a video sink until a real delegate is attached. Configuration and lifecycle calls
 * are wrapped as PendingAction2 objects and go through runOrQueue. They are applied at once when a
 * delegate exists, or else appended to pendingActions. setDelegate replays that queue in call
 * order and then empties it. Per-frame and query calls (render, handleInputFrame,
 * handleInputBitmap, join, isEnded, isReady) go straight to the delegate and are not queued. With
 * no delegate they do nothing or return a fixed answer. A placeholder surface is created lazily
 * when a caller asks for an input surface before any delegate is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.PlaceholderSurface;

import java.util.ArrayList;
import java.util.List;

/**
 * Video sink that queues calls until a delegate sink is set and then forwards them to it.
 */
public final class PendingVideoSink implements VideoSink2 {
    public final Context context;
    /**
     * Actions in the order they were called; drained only by setDelegate.
     */
    public final ArrayList<PendingAction2> pendingActions = new ArrayList<>();
    /**
     * Stays null until setDelegate gets a non-null sink; after that runOrQueue forwards instead of
     * queuing.
     */
    public VideoSink2 delegate;
    /**
     * Result of the last initialize call; set to true when initialize runs with no delegate.
     */
    public boolean delegateAccepted;

    public PendingVideoSink(Context context) {
        this.context = context;
    }

    /**
     * Created on the first getInputSurface call made while no delegate is set, then reused;
     * released in release().
     */
    public PlaceholderSurface placeholderSurface;

    /**
     * Forwarding right away when possible keeps queued and direct calls in one order: nothing is
     * queued once a delegate exists.
     */
    public final void runOrQueue(PendingAction2 action) {
        VideoSink2 d = delegate;
        if (d != null) action.applyTo(d);
        else pendingActions.add(action);
    }

    @Override
    public boolean initialize(Format format) throws VideoSinkError {
        VideoSink2 d = delegate;
        // With no delegate, initialization counts as accepted, so isInitialized reports true from
        // then on.
        delegateAccepted = d == null || d.initialize(format);
        return delegateAccepted;
    }

    @Override
    public boolean isInitialized() {
        return delegateAccepted || (delegate != null && delegate.isInitialized());
    }

    @Override
    public boolean isEnded() {
        VideoSink2 d = delegate;
        // Reports false with no delegate, so playback never appears finished before one is
        // attached.
        return d != null && d.isEnded();
    }

    @Override
    public void stopRendering() {
        // Each PendingAction byte selects a different no-argument sink call. stop, start,
        // renderer-started, end-of-input, end-of-current-stream, renderer-stopped and release each
        // use their own value (0 to 6).
        runOrQueue(new PendingAction((byte) 1));
    }

    @Override
    public void startRendering() {
        runOrQueue(new PendingAction((byte) 0));
    }

    @Override
    public void render(long playbackPositionUs, long videoPositionUs) throws VideoSinkError {
        VideoSink2 d = delegate;
        // A render request made before a delegate exists is dropped, not queued.
        if (d != null) d.render(playbackPositionUs, videoPositionUs);
    }

    @Override
    public void setStreamStartPosition(long sinkFormatChangeTimeUs) {
        runOrQueue(new SetTimestamp(sinkFormatChangeTimeUs));
    }

    @Override
    public Surface getInputSurface() {
        VideoSink2 d = delegate;
        // Hands out the delegate's surface when one exists; otherwise the caller still gets a
        // usable placeholder surface.
        if (d != null) return d.getInputSurface();
        if (placeholderSurface == null) {
            placeholderSurface = PlaceholderSurface.newInstance(context, false);
        }
        return placeholderSurface;
    }

    @Override
    public void onInputStreamChanged(int channelCount, int outputSampleRateHz, long sinkFormatChangeTimeUs, Format format, List audioMixingMatrix) {
        runOrQueue(new SetStream(channelCount, outputSampleRateHz, sinkFormatChangeTimeUs, format, audioMixingMatrix));
    }

    @Override
    public boolean handleInputFrame(long framePresentationTimeUs, FrameHandler frameHandler) {
        VideoSink2 d = delegate;
        // Without a delegate, the frame is reported as not handled.
        return d != null && d.handleInputFrame(framePresentationTimeUs, frameHandler);
    }

    @Override
    public void setChangeFrameRateStrategy(int componentNumber) {
        runOrQueue(new SetInt(componentNumber));
    }

    @Override
    public void onRendererEnabled(boolean enableAudioOffloading) {
        runOrQueue(new SetBoolean(enableAudioOffloading));
    }

    @Override
    public boolean handleInputBitmap(Bitmap bitmap, TimestampSource timestamp) {
        VideoSink2 d = delegate;
        return d != null && d.handleInputBitmap(bitmap, timestamp);
    }

    @Override
    public void join(boolean renderNextFrameImmediately) {
        VideoSink2 d = delegate;
        if (d != null) d.join(renderNextFrameImmediately);
    }

    @Override
    public void setPlaybackSpeed(float volumeLinear) {
        runOrQueue(new SetFloat(volumeLinear));
    }

    @Override
    public void setListener(SinkListener frameEditor) {
        // SetFrameRate carries three different setters; its byte picks the listener (2), the
        // frame-metadata listener (1) or the effects list (0).
        runOrQueue(new SetFrameRate(frameEditor, (byte) 2));
    }

    @Override
    public void setOutputSurfaceInfo(Surface surface, Size2 size) {
        runOrQueue(new SetSurface(surface, size));
    }

    @Override
    public void setFrameMetadataListener(FrameMetadataListener videoEffects) {
        runOrQueue(new SetFrameRate(videoEffects, (byte) 1));
    }

    @Override
    public void setVideoEffects(List videoEffects) {
        runOrQueue(new SetFrameRate(videoEffects, (byte) 0));
    }

    @Override
    public void redraw() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReady(boolean cropNoQuantityLimit) {
        VideoSink2 d = delegate;
        // With no delegate, the sink reports ready so callers are not held back.
        return d == null || d.isReady(cropNoQuantityLimit);
    }

    @Override
    public void onRendererStarted() {
        runOrQueue(new PendingAction((byte) 4));
    }

    @Override
    public void signalEndOfInput() {
        runOrQueue(new PendingAction((byte) 2));
    }

    @Override
    public void signalEndOfCurrentInputStream() {
        runOrQueue(new PendingAction((byte) 3));
    }

    @Override
    public void onRendererStopped() {
        runOrQueue(new PendingAction((byte) 5));
    }

    @Override
    public void release() {
        // Release is queued like the other actions, so a delegate attached later still receives
        // it. The placeholder surface is released right away.
        runOrQueue(new PendingAction((byte) 6));
        if (placeholderSurface != null) {
            placeholderSurface.release();
        }
    }

    // Drains queued actions against the freshly-set delegate.
    public final void setDelegate(VideoSink2 sink) {
        delegate = sink;
        // Passing null only detaches; already queued actions stay for the next non-null delegate.
        if (sink == null) return;
        // The delegate is assigned before replay, so any call made during replay is forwarded
        // directly instead of being added to the list being walked.
        for (int i = 0; i < pendingActions.size(); i++) {
            pendingActions.get(i).applyTo(sink);
        }
        // Clearing after replay stops the same actions from reaching a later delegate again.
        pendingActions.clear();
    }
}
