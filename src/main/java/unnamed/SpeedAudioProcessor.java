/*
 * Changes audio playback speed over time: speedProvider supplies a speed for each input position,
 * and queueInput feeds a SonicStage in segments that stop at the next frame reported by
 * MediaEditUtils.seekFrame. Reaching a segment's end ends the pipeline's stream, and a speed
 * change pushes the new speed, plus pitch unless pitchLinked, then reconfigures the pipeline. A
 * format from setInputFormat becomes active only in configure, which also sets the starting frame;
 * activeFormat, sonicState and pendingBuffers are shared under lock.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class SpeedAudioProcessor
implements AudioStage {
    /**
     * Built over the same speedProvider; used only in configure to map the start position when
     * passthrough is set.
     */
    public final PurchaseOrigin sonicWrapper;
    /**
     * Speed last pushed into the pipeline; starts at 1 and changes only in queueInput and reset.
     */
    public float playbackSpeed;
    public BufferLayout inputFormat;
    public boolean inputEnded;
    /**
     * Monitor guarding activeFormat, sonicState and pendingBuffers; the same object is handed to
     * the SonicStage constructor.
     */
    public final Object lock;
    public final boolean pitchLinked;
    public BufferLayout outputFormat;
    public final SonicStage bufferPipeline;
    public final ArrayDeque pendingBuffers;
    public final LongQueue sonicState;
    public BufferLayout activeFormat;
    public final UnitConverter speedProvider;
    /**
     * True once end of stream has been queued to the pipeline for the current segment, so it is
     * not queued twice; cleared by configure, reset and a speed change.
     */
    public boolean frameQueuedFully;
    /**
     * Input frames counted from the position set in configure, advanced by the whole frames each
     * queueInput call consumes.
     */
    public long framePosition;
    public final boolean passthrough;

    public SpeedAudioProcessor(UnitConverter speedProvider, boolean passthrough, boolean pitchLinked) {
        BufferLayout notSet = BufferLayout.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.activeFormat = notSet;
        this.speedProvider = speedProvider;
        this.sonicWrapper = new PurchaseOrigin(speedProvider);
        this.lock = new Object();
        this.bufferPipeline = new SonicStage(this.lock);
        this.sonicState = new LongQueue((byte)0);
        this.pendingBuffers = new ArrayDeque<>();
        this.playbackSpeed = 1.0f;
        this.passthrough = passthrough;
        this.pitchLinked = pitchLinked;
    }

    // Walks the speed segments up to the given duration and sums the frames each one yields.
    public static void countSkipSamples(int sampleRate, long durationUs, UnitConverter speedProvider) {
        long rate = sampleRate;
        long totalFrames = AspectMath.scaleLargeValue(durationUs, rate, 1000000L, RoundingMode.HALF_EVEN);
        mc9.o(sampleRate > 0);
        mc9.o(totalFrames >= 0L);
        long skipped = 0L;
        long next;
        // Segments are walked from frame 0; a seekFrame result of -1 or past totalFrames ends the
        // last segment exactly at totalFrames.
        for (long position = 0L; position < totalFrames; position = next) {
            next = MediaEditUtils.seekFrame(sampleRate, position, speedProvider);
            if (next == -1L || next > totalFrames) {
                next = totalFrames;
            }
            mc9.o(position >= 0L);
            mc9.o(sampleRate > 0);
            // Each segment uses the speed at its first frame for its whole length.
            float speed = speedProvider.speedAt(AspectMath.framesToDurationUs(position, sampleRate));
            float rateValueF = sampleRate;
            float speedRatio = rateValueF / rateValueF * speed;
            double pitchRatio = speed / speed;
            BigDecimal speedValue = new BigDecimal(String.valueOf(speedRatio));
            BigDecimal frames = BigDecimal.valueOf(next - position);
            if (pitchRatio > 1.0000100135803223 || pitchRatio < 0.9999899864196777) {
                frames = frames.divide(BigDecimal.valueOf(pitchRatio), RoundingMode.HALF_EVEN);
            }
            long segmentFrames;
            if (speedRatio == 1.0f) {
                segmentFrames = frames.longValueExact();
            } else {
                RoundingMode mode = RoundingMode.HALF_EVEN;
                long scaledFrames = frames.divide(speedValue, mode).longValueExact();
                BigDecimal rateValue = BigDecimal.valueOf(rate);
                BigDecimal framesPerRate = frames.divide(rateValue, 20, mode);
                BigDecimal rateOverSpeed = rateValue.divide(speedValue, 20, mode);
                RoundingMode floor = RoundingMode.FLOOR;
                // Frames divided by speed, rounded half-even, are reduced by floor((frames / rate)
                // times the fractional part of rate / speed); at 44100 Hz and speed 1.3, 4410000
                // frames give 3392308 minus floor(100 * 0.0769...) = 7, so 3392301.
                segmentFrames = scaledFrames - framesPerRate.multiply(rateOverSpeed.subtract(rateOverSpeed.setScale(0, floor)))
                        .setScale(0, floor).longValueExact();
            }
            skipped += segmentFrames;
        }
        AspectMath.framesToDurationUs(skipped, sampleRate);
    }

    @Override
    public final boolean isEnded() {
        // Ended only when queueEndOfStream was called since the last configure and the pipeline
        // itself reports ended.
        return this.inputEnded && this.bufferPipeline.isEnded();
    }

    @Override
    public final boolean isActive() {
        // Active once setInputFormat has returned an output format other than NOT_SET.
        return !this.outputFormat.equals(BufferLayout.NOT_SET);
    }

    public final void drainPending() {
        synchronized (this.lock) {
            // Returns without work when activeFormat has a sample rate of -1 or nothing is
            // pending.
            if (this.activeFormat.sampleRate != -1) {
                if (this.pendingBuffers.isEmpty()) {
                    return;
                }
                long first = this.sonicState.first();
                if (this.pendingBuffers.remove() == null) {
                    UnitConverter converter = this.speedProvider;
                    SpeedAudioProcessor.countSkipSamples(this.activeFormat.sampleRate, first, converter);
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    @Override
    public final ByteBuffer getOutput() {
        return this.bufferPipeline.getOutput();
    }

    @Override
    public final void configure(StreamInfo streamInfo) {
        this.inputEnded = false;
        this.framePosition = 0L;
        this.frameQueuedFully = false;
        synchronized (this.lock) {
            // queueInput keeps using the previous activeFormat until this line runs.
            this.activeFormat = this.inputFormat;
            this.bufferPipeline.configure(streamInfo);
            this.drainPending();
            long positionUs = streamInfo.positionUs;
            // The starting frame comes from positionUs at the active sample rate, first mapped
            // through sonicWrapper when passthrough is set.
            this.framePosition = AspectMath.durationUsToFrames(this.passthrough ? this.sonicWrapper.mapPosition(positionUs) : positionUs, this.activeFormat.sampleRate);
        }
    }

    @Override
    public final BufferLayout setInputFormat(BufferLayout bufferLayout) throws FormatRejectedException {
        // inputFormat is stored before the pipeline is asked, so a FormatRejectedException keeps
        // the new input format while outputFormat stays as it was.
        this.inputFormat = bufferLayout;
        return this.outputFormat = this.bufferPipeline.setInputFormat(bufferLayout);
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        // Skips the pipeline call when a segment boundary in queueInput already ended its stream.
        if (!this.frameQueuedFully) {
            this.bufferPipeline.queueEndOfStream();
            this.frameQueuedFully = true;
        }
    }

    @Override
    public final void reset() {
        // configure runs first, while the old inputFormat is still set, and only then are the
        // formats cleared.
        this.configure(StreamInfo.DEFAULT);
        BufferLayout notSet = BufferLayout.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        synchronized (this.lock) {
            this.activeFormat = notSet;
            LongQueue queue = this.sonicState;
            queue.head = 0;
            queue.tail = -1;
            queue.size = 0;
            this.pendingBuffers.clear();
        }
        this.playbackSpeed = 1.0f;
        this.framePosition = 0L;
        this.frameQueuedFully = false;
        this.bufferPipeline.reset();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        BufferLayout format;
        synchronized (this.lock) {
            // Only this read is locked; the rest of the method works on the snapshot.
            format = this.activeFormat;
        }
        UnitConverter converter = this.speedProvider;
        long position = this.framePosition;
        int sampleRate = format.sampleRate;
        mc9.o(position >= 0L);
        mc9.o(sampleRate > 0);
        float speed = converter.speedAt(AspectMath.framesToDurationUs(position, sampleRate));
        long nextChange = MediaEditUtils.seekFrame(format.sampleRate, this.framePosition, this.speedProvider);
        // A new speed reconfigures the pipeline, so the next segment starts with frameQueuedFully
        // cleared.
        if (speed != this.playbackSpeed) {
            this.playbackSpeed = speed;
            SonicStage pipeline = this.bufferPipeline;
            synchronized (pipeline.lock) {
                SonicParams params = pipeline.sonic;
                mc9.o(speed > 0.0f);
                if (params.speed != speed) {
                    params.speed = speed;
                    params.dirty = true;
                }
            }
            if (!this.pitchLinked) {
                SonicStage pitchPipeline = this.bufferPipeline;
                synchronized (pitchPipeline.lock) {
                    SonicParams params = pitchPipeline.sonic;
                    mc9.o(speed > 0.0f);
                    if (params.pitch != speed) {
                        params.pitch = speed;
                        params.dirty = true;
                    }
                }
            }
            this.bufferPipeline.configure(StreamInfo.DEFAULT);
            this.frameQueuedFully = false;
        }
        int limit = byteBuffer.limit();
        int bytesToQueue;
        if (nextChange != -1L) {
            // Input is capped at the next speed change: at framePosition 1000, nextChange 1500 and
            // 4 bytes per frame, at most 2000 bytes past the current position are offered.
            bytesToQueue = (int)((nextChange - this.framePosition) * format.bytesPerFrame);
            ((Buffer)byteBuffer).limit(Math.min(limit, byteBuffer.position() + bytesToQueue));
        } else {
            bytesToQueue = -1;
        }
        long startPosition = byteBuffer.position();
        this.bufferPipeline.queueInput(byteBuffer);
        // Consuming exactly the bytes up to the boundary ends the pipeline's stream for this
        // segment; a partial take leaves it open for the next call.
        if (bytesToQueue != -1 && byteBuffer.position() - startPosition == bytesToQueue) {
            this.bufferPipeline.queueEndOfStream();
            this.frameQueuedFully = true;
        }
        long queuedBytes = byteBuffer.position() - startPosition;
        mc9.z("A frame was not queued completely.", queuedBytes % format.bytesPerFrame == 0L);
        long previousPosition = this.framePosition;
        // Position advances by whole frames taken, e.g. 2000 bytes at 4 bytes per frame moves 1000
        // to 1500; the original limit is then restored so the caller sees the unread rest.
        this.framePosition = queuedBytes / format.bytesPerFrame + previousPosition;
        ((Buffer)byteBuffer).limit(limit);
    }

    @Override
    public final long getMediaTime(long time) {
        if (this.passthrough) {
            return time;
        }
        return MediaEditUtils.integrateDuration(this.speedProvider, time);
    }
}
